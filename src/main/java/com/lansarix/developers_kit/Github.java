/*
 * Shows a list of implementation entries from the Firebase Realtime Database node
 * "Implementations", along with a no-connection banner and a banner ad. onCreate checks
 * connectivity once to decide whether the banner shows. It then attaches a ValueEventListener that
 * refills one shared list and sets a new adapter on each change, and onDestroy detaches that
 * listener. The same onCreate initializes the ads SDK and sends a banner request, and the load
 * results are only logged.
 */
package com.lansarix.developers_kit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lansarix.developers_kit.adapter.github_adapter;
import com.lansarix.developers_kit.model.github_dbhelper;

import java.util.ArrayList;
import java.util.List;

public class Github extends AppCompatActivity {

    RecyclerView githubRecycler;
    /**
     * Created once and cleared on each change, so the same list object is handed to each new
     * adapter.
     */
    List<github_dbhelper> github_dbhelperList;
    github_adapter adapter;
    DatabaseReference db;
    ValueEventListener listener;
    github_dbhelper github_dbhelper;
    ImageView back,close;
    LinearLayout nointernet;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_github);

        githubRecycler = findViewById(R.id.githubRecycler);
        github_dbhelperList = new ArrayList<>();

        back = findViewById(R.id.back);
        close = findViewById(R.id.close);
        nointernet  = findViewById(R.id.nointernet);


        db = FirebaseDatabase.getInstance().getReference("Implementations");
        githubRecycler.setLayoutManager(new LinearLayoutManager(this));



        // The banner shows only when there is no connection.
        if (!isConnected())
        {
            nointernet.setVisibility(View.VISIBLE);
        }

        listener = db.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Clearing first keeps the list a copy of the latest snapshot. Without it, each
                // update would append a second copy of every entry.
                github_dbhelperList.clear();
                for (DataSnapshot ds:snapshot.getChildren()) {
                    github_dbhelper = ds.getValue(github_dbhelper.class);
                    github_dbhelperList.add(github_dbhelper);
                }

                adapter = new github_adapter(Github.this,github_dbhelperList);
                githubRecycler.setAdapter(adapter);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(getApplicationContext(), "DATA SNAPSHOT NOT EXIST", Toast.LENGTH_LONG).show();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Close only hides the banner and does not check the connection again.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nointernet.setVisibility(View.GONE);
            }
        });

        // The completion callback is empty, and the ad request below is sent without waiting for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The listener is set after loadAd is called. A failed load is only logged, with no retry
        // here.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("TAG", "Adloaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("TAG", "Error" + adError);
            }
        });
    }

    /**
     * Reports connected only when active network info exists and is both available and connected.
     * No active network gives false, which shows the banner. Any exception, such as a null
     * connectivity manager, is logged and counted as connected, so the banner stays hidden.
     */
    private boolean isConnected() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = connectivityManager.getActiveNetworkInfo();
            return nInfo != null && nInfo.isAvailable() && nInfo.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Removes the listener added in onCreate so no update reaches the destroyed activity.
        db.removeEventListener(listener);
        super.onDestroy();
    }
}
