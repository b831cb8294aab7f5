/*
 * Shows a quiz outcome by reading the static list of answer flags held in
 * quiz_adapter.correct_answers and counting its true and false entries. The three counts go into
 * text views, and the correct and incorrect counts are drawn as a two-slice pie chart. Both the
 * back icon and the system back action lead to Home.
 */
package com.lansarix.developers_kit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.lansarix.developers_kit.adapter.quiz_adapter;

import java.util.ArrayList;
import java.util.List;

public class Quiz_results extends AppCompatActivity {
    TextView totalTv,correctTv,incorrectTv;
    ImageView back;
    private PieChart chart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_results);
        totalTv=findViewById(R.id.totalTv);
        correctTv=findViewById(R.id.correctTv);
        incorrectTv=findViewById(R.id.incorrectTv);
        chart=findViewById(R.id.pieChart);

        // The total is the list size, so it always equals correct plus incorrect; every entry must
        // be non-null, because the if below unboxes it.
        int total=quiz_adapter.correct_answers.size();

        int correct=0;
        int incorrect=0;
        // For example, the list [true, false, true] gives correct 2, incorrect 1 and total 3.
        for(Boolean answer:quiz_adapter.correct_answers){
            if(answer){
                correct++;
            }
            else {
                incorrect++;
            }
        }
        totalTv.setText(String.valueOf(total));
        correctTv.setText(String.valueOf(correct));
        incorrectTv.setText(String.valueOf(incorrect));
        List<PieEntry>list=new ArrayList<>();
        // Entry order sets slice order: incorrect comes first and correct second, so they take the
        // first and second colours of JOYFUL_COLORS.
        list.add(new PieEntry(incorrect));
        list.add(new PieEntry(correct));
        // An empty label keeps a data-set name out of the chart legend.
        PieDataSet pieDataSet=new PieDataSet(list,"");

        pieDataSet.setColors(ColorTemplate.JOYFUL_COLORS);
        PieData pieData=new PieData(pieDataSet);
        Description description=new Description();
        description.setText("Results");
        chart.setDescription(description);
        chart.setData(pieData);
        back=findViewById(R.id.back);
        // Home is started and this activity finished, so it does not stay on the back stack behind
        // Home.
        back.setOnClickListener(view -> {
            startActivity(new Intent(this,Home.class));
            finish();
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and Home is then started in its place.
        super.onBackPressed();
        startActivity(new Intent(this,Home.class));
    }
}
