/*
 * Shows the entries of the "Shortcuts" database node in a vertical list and preloads an
 * interstitial ad that may be shown when the back icon is pressed. The database listener rebuilds
 * the list and its adapter on each change. The ad load callback fills mInterstitialAd, which the
 * back-icon handler reads. onDestroy detaches the database listener from the same child path.
 */
package com.lansarix.developers_kit;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lansarix.developers_kit.adapter.shortcuts_adapter;
import com.lansarix.developers_kit.model.shortcuts_dbhelper;

import java.util.ArrayList;

public class Shortcuts extends AppCompatActivity {
RecyclerView recyclerView;
DatabaseReference reference;
shortcuts_adapter adapter;
ArrayList<shortcuts_dbhelper> db_helper;
shortcuts_dbhelper h_db;
ImageView back;
FirebaseAnalytics mFirebaseAnalytics;
/**
 * Stays null until the load callback succeeds and is set back to null if loading fails; the
 * back-icon handler checks it before showing.
 */
private InterstitialAd mInterstitialAd;
/**
 * Kept so onDestroy can remove the exact listener registered on "Shortcuts".
 */
ValueEventListener listener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortcuts);
        back=findViewById(R.id.back);
        recyclerView=findViewById(R.id.recycler_shortcut);
        //Firebase analytic
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        reference= FirebaseDatabase.getInstance().getReference();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This listener persists: it fires with the current data and again on every later change
        // until onDestroy removes it.
        listener = reference.child("Shortcuts").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // When the node is absent, the list is left as it was and only a long toast
                // appears.
                if(snapshot.exists()){
                    // A fresh list on each delivery replaces the shown rows rather than adding to
                    // them.
                    db_helper=new ArrayList<>();

                    for(DataSnapshot data:snapshot.getChildren()){
                        h_db=data.getValue(shortcuts_dbhelper.class);

                        db_helper.add(h_db);
                    }
                    // The adapter also receives the RecyclerView itself, along with this activity
                    // as context.
                    adapter=new shortcuts_adapter(Shortcuts.this,db_helper,recyclerView);
                    recyclerView.setAdapter(adapter);

                    // The layout animation is set after the adapter, so it applies to the items
                    // laid out next.
                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(Shortcuts.this,R.anim.layout_anim_bottom);
                    recyclerView.setLayoutAnimation(controller);
                }
                else{
                    Toast.makeText(Shortcuts.this,"DATA SNAPSHOT NOT EXIST",Toast.LENGTH_LONG).show();
                }
            }

            // Cancellation is ignored, with no message, and the list stays as it was.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

//Interstitial Ad
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad is requested at once, without waiting for the initialization callback, whose body
        // is empty.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id is read from a string resource.
        InterstitialAd.load(this,getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.d("TAG", "Ad Loaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });

        //back button
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If loading has not finished or has failed, the user leaves without seeing an ad.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Shortcuts.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // finish is called in both branches, right after show, so leaving never waits for
                // the ad to be dismissed.
                finish();
            }
        });



    }

    @Override
    protected void onDestroy() {
        // Removal uses the same child path of the root reference that the listener was added to.
        reference.child("Shortcuts").removeEventListener(listener);
        super.onDestroy();
    }
}
