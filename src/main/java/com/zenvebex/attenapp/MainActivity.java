/*
 * Shows every saved subject as a card in a vertical list and opens the add-subject and about
 * screens when their buttons are clicked.
 */
package com.zenvebex.attenapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MainActivity extends AppCompatActivity {
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        recyclerView=findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DatabaseHelper databaseHelper=new DatabaseHelper(this);
        // The rows are read only once, here in onCreate, so the list shows new or deleted rows
        // only when a new MainActivity is created. The add and delete flows start it again for
        // that reason.
        recyclerView.setAdapter(new Adapter(databaseHelper.getdata()));
        databaseHelper.close();
    }

    /**
     * Both handlers are public, return void and take a View, which is the form android:onClick
     * requires. The View argument is not used.
     */
    public void addSubject(View view){
        startActivity(new Intent(this,AddSubject.class));
    }

    public void about(View view){
        startActivity(new Intent(this,About.class));
    }
}
