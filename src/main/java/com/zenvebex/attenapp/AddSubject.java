/*
 * Screen for entering a new subject. add stores the name upper-cased as a new row with attended,
 * total and bunk all "0", then starts MainActivity.
 */
package com.zenvebex.attenapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

public class AddSubject extends AppCompatActivity {
    DatabaseHelper databaseHelper;
    Adapter recycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.addsub);
    }

    public void add(View view){
        databaseHelper=new DatabaseHelper(this);
        EditText e=findViewById(R.id.subst);
        // Every call inserts a new row, even for a name that already exists, because rows differ
        // only by their autoincrement id.
        databaseHelper.insertdata(
               e.getText().toString().toUpperCase(),
                "0",
                "0",
                "0"
        );
        startActivity(new Intent(getApplicationContext(),MainActivity.class));
    }
}
