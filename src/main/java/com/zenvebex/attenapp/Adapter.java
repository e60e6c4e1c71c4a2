/*
 * Binds each subject row to a card that shows its attended, total and bunk counts and its attended
 * percentage, and turns taps into counter changes. A present tap adds one to attended and total,
 * an absent tap adds one to total, and a bunk tap adds one to bunk. Each tap writes the new value
 * to the database by row id, then changes the in-memory Datamodel and calls notifyDataSetChanged.
 * A long press asks for confirmation, deletes the row and starts MainActivity so the list is
 * rebuilt. Counts are held as strings and parsed on every bind and tap.
 */
package com.zenvebex.attenapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The list is kept by reference, so edits made through update, updatep and updateb are also
 * visible to whoever passed it in.
 */
public class Adapter extends RecyclerView.Adapter<Adapter.Myholder> {
   List<Datamodel> dataModelArrayList;
    DatabaseHelper databaseHelper ;

    public Adapter(Context context) {
        databaseHelper= new DatabaseHelper(context);
    }
    /**
     * The list is assigned, not copied, and the cards follow its order and size.
     */
    public Adapter(List<Datamodel> dataModelArrayList){
        this.dataModelArrayList=dataModelArrayList;
    }

    @NonNull
    @Override
    public Myholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the card itself.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerlayout,parent,false);
        return new Myholder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final Myholder holder,
                                 int position) {
        // Every listener below captures this Datamodel, so a later tap reads the values it holds
        // at that moment, not the values it held at bind time.
        final Datamodel datamodel = dataModelArrayList.get(position);
        holder.subject.setText(datamodel.getSubject());
        holder.attented.setText(datamodel.getAtteted());
        holder.bunks.setText(datamodel.getBunk());
        holder.total.setText(datamodel.getTotal());

        // The percentage is attended over total times 100, so 3 of 4 gives 75.0. With both counts
        // "0" the division is 0/0 and the result is NaN, which shows as NaN%. Non-numeric text
        // makes parseFloat throw.
        float a = Float.parseFloat(datamodel.getAtteted());
        float b = Float.parseFloat(datamodel.getTotal());
        float perc = a / b * 100;
        // The format uses the default locale, so the decimal separator can be a comma, as in
        // 75,0%.
        holder.percent.setText(String.format("%.1f", perc) +"%");
        holder.present.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                databaseHelper = new DatabaseHelper(v.getContext());
                // The card text is set from the old counts plus one. The model itself changes only
                // in updatep at the end.
                holder.attented.setText(""+ (Integer.parseInt(datamodel.getAtteted()) + 1));
                holder.total.setText("" + (Integer.parseInt(datamodel.getTotal()) + 1));
                // The row is matched by id, so another row with the same subject keeps its counts.
                databaseHelper.updateDatasubject(
                        datamodel.getId(),
                        String.valueOf(Integer.parseInt(datamodel.getAtteted()) + 1),
                        String.valueOf(Integer.parseInt(datamodel.getTotal()) + 1)
                );
                databaseHelper.close();
                // The percentage is worked out from the new counts: with 3 of 4 before the tap, c
                // is 4, d is 5 and e is 80.0.
                float c = Float.parseFloat(String.valueOf(Integer.parseInt(datamodel.getAtteted()) + 1));
                float d = Float.parseFloat(String.valueOf(Integer.parseInt(datamodel.getTotal()) + 1));
                float e = c / d * 100;
                holder.percent.setText(String.format("%.1f", e) + "%");
                // This call must stay last. It stores the incremented strings in the list item at
                // the holder's position, which is this same datamodel while rows have not moved,
                // so any +1 after it would count twice.
                updatep(dataModelArrayList, holder.getAdapterPosition(),
                        String.valueOf(Integer.parseInt(datamodel.getAtteted()) + 1),
                        String.valueOf(Integer.parseInt(datamodel.getTotal()) + 1)
                );
            }
        });
        holder.absent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                databaseHelper = new DatabaseHelper(v.getContext());
                holder.total.setText("" + (Integer.parseInt(datamodel.getTotal()) + 1));
                databaseHelper.updateDataab(
                        datamodel.getId(),
                        String.valueOf(Integer.parseInt(datamodel.getTotal()) + 1)
                );
                databaseHelper.close();
                // Attended stays as it is and only total rises, so the percentage drops: 3 of 4
                // becomes 3 of 5, which shows 60.0%.
                float h = Float.parseFloat(String.valueOf(Integer.parseInt(datamodel.getAtteted())));
                float f = Float.parseFloat(String.valueOf(Integer.parseInt(datamodel.getTotal()) + 1));
                float g = h / f * 100;
                holder.percent.setText(String.format("%.1f", g) + "%");
                // This stays last for the same reason as updatep: it writes the new total into the
                // model that the lines above read.
                update(dataModelArrayList, holder.getAdapterPosition(),
                        String.valueOf(Integer.parseInt(datamodel.getTotal()) + 1)
                );
            }
        });
        // Only the bunk counter rises. Attended, total and the percentage stay as they are.
        holder.bunk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                databaseHelper = new DatabaseHelper(v.getContext());
                holder.bunks.setText(""+ (Integer.parseInt(datamodel.getBunk()) + 1));
                databaseHelper.updateDatab(
                        datamodel.getId(),
                        String.valueOf(Integer.parseInt(datamodel.getBunk()) + 1)
                );
                databaseHelper.close();
                updateb(dataModelArrayList, holder.getAdapterPosition(),
                        String.valueOf(Integer.parseInt(datamodel.getBunk()) + 1));
            }
        });
        holder.lay.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                databaseHelper= new DatabaseHelper(v.getContext());

                AlertDialog.Builder alert;
                // The Material alert theme needs API 21 or later, so older devices get the default
                // dialog theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    alert = new AlertDialog.Builder(v.getContext(), android.R.style.Theme_Material_Dialog_Alert);
                } else {
                    alert = new AlertDialog.Builder(v.getContext());
                }
                // On confirm, this card's row is deleted by id, and MainActivity is started
                // so the list is rebuilt from the database. This adapter's list is never changed
                // here.
                alert.setTitle("Delete entry")
                        .setMessage("Are you sure you want to delete this entry?")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // continue with delete
                                databaseHelper.deleteData(
                                        datamodel.getId()
                                );
                                databaseHelper.close();
                                Intent intent = new Intent(v.getContext(),MainActivity.class);
                                v.getContext().startActivity(intent);
                            }
                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // do nothing
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }

    /**
     * The position must be a valid index or get throws. Every item is rebound, not just this one.
     */
    public void update(List<Datamodel> dataModelArrayList,int position,String total){
        dataModelArrayList.get(position).setTotal(total);
        notifyDataSetChanged();
    }
    /**
     * Attended and total are set together, so a present tap triggers a single rebind.
     */
    public void updatep(List<Datamodel> dataModelArrayList,int position,String attented,String total){
        dataModelArrayList.get(position).setAttented(attented);
        dataModelArrayList.get(position).setTotal(total);
        notifyDataSetChanged();
    }
    public void updateb(List<Datamodel> dataModelArrayList,int position,String bunk){
        dataModelArrayList.get(position).setBunk(bunk);
        notifyDataSetChanged();
    }
    /**
     * Every row is rebound from the list as it now stands, and no item is changed.
     */
    public void updated(){
        notifyDataSetChanged();
    }

    /**
     * The card's views are looked up once for each holder. bunk is the tappable image, and bunks
     * is the text that shows its count.
     */
    class Myholder extends RecyclerView.ViewHolder{
        TextView subject,attented,total,percent;
        Button present,absent;
        ImageView bunk;
        TextView bunks;
        RelativeLayout lay;
        public Myholder(@NonNull View itemView) {
            super(itemView);
            subject=itemView.findViewById(R.id.subject);
            percent=itemView.findViewById(R.id.percent);
            attented=itemView.findViewById(R.id.attented);
            total=itemView.findViewById(R.id.total);
            present=itemView.findViewById(R.id.present);
            absent=itemView.findViewById(R.id.absent);
            bunk=itemView.findViewById(R.id.bunkper);
            bunks=itemView.findViewById(R.id.nummass);
            lay=itemView.findViewById(R.id.lay);

        }
    }


}
