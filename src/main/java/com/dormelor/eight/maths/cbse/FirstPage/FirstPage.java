/*
 * Entry screen that lists the top-level categories and opens the chosen one in CategoryDetails.
 * With a network connection, onCreate copies the database, loads all categories and binds them
 * through TreesAdapter with an onItemClick handler. Without one, it shows a dialog whose button
 * finishes the activity, and no list is bound. A tap saves the category's ID and name, then shows
 * a loaded interstitial whose onAdClosed forwards them, or forwards them at once. The share button
 * and the ad setup run on both paths.
 */
package com.dormelor.eight.maths.cbse.FirstPage;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dormelor.eight.maths.cbse.Database.DataBaseHelper;
import com.dormelor.eight.maths.cbse.Details.CategoryDetails;
import com.dormelor.eight.maths.cbse.Model.Category_Details;
import com.dormelor.eight.maths.cbse.Model.Category_Model;
import com.dormelor.eight.maths.cbse.Model.InternetConnection;
import com.dormelor.eight.maths.cbse.R;

import java.io.IOException;
import java.util.ArrayList;

public class FirstPage extends AppCompatActivity {

    private Context mContext;
    private Activity mActivity;
    private Toolbar mToolbar;
    private RecyclerView mRecyclerView;
    private InternetConnection intConnection;
    private FloatingActionButton floatButton;
    private CoordinatorLayout mCLayout;
    private RecyclerView.LayoutManager mLayoutManager;
    private TreesAdapter mAdapter;
    private CollapsingToolbarLayout mCToolbarLayout;
    /**
     * Hold the last tapped category across the interstitial; onAdClosed reads them.
     */
    private String ItemID, ItemName;
    private ArrayList<String> arl_ID, arl_CategoryName;

    /**
     * Empty by default, so the size check works even if the copy throws before the query result is
     * assigned.
     */
    ArrayList<Category_Model> Custom_Category = new ArrayList<>();
    DataBaseHelper myDatabase;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_coordinator);

        mContext = getApplicationContext();
        mActivity = this;

        intConnection = new InternetConnection();

        mCLayout = findViewById(R.id.coordinate_layout);
        mToolbar = findViewById(R.id.main_toolbar_layout);
        mCToolbarLayout = findViewById(R.id.main_collapsing_layout);
        floatButton = findViewById(R.id.float_btn);
        mRecyclerView = findViewById(R.id.recycler_view);

        mLayoutManager = new GridLayoutManager(mContext, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);

        setSupportActionBar(mToolbar);
        mCToolbarLayout.setTitle("8th Maths Solutions");
        mCToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        mCToolbarLayout.setExpandedTitleColor(Color.WHITE);

        // The database is only opened when online. Offline, mAdapter stays null and the
        // RecyclerView gets no adapter.
        if (intConnection.isNetworkAvailable(getApplicationContext())) {

            myDatabase = new DataBaseHelper(this);

            try {
                // getAllCategory runs only on a database that was copied in full; after a failed
                // copy the list stays empty and a toast says why.
                myDatabase.createDataBase();
                Custom_Category = myDatabase.getAllCategory();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.DbError, Toast.LENGTH_LONG).show();
            }

            // Created only on the online path, which is also the only place ListData is called.
            arl_ID = new ArrayList<>();
            arl_CategoryName = new ArrayList<>();

            if (Custom_Category.size() > 0) {
                for (int i = 0; i < Custom_Category.size(); i++) {
                    ListData(Custom_Category.get(i));
                }
            }

            // The adapter holds this same list, which ListData has mirrored into arl_ID and
            // arl_CategoryName.
            mAdapter = new TreesAdapter(mContext, Custom_Category);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onSubCategory(Category_Details category_details) {

                }

                @Override
                public void onItemClick(Category_Model category_model) {
                    ItemID = category_model.getID();
                    ItemName = category_model.getName();

                    // mInterstitialAd is assigned later in onCreate, before any tap can arrive.
                    // Until the asynchronous load succeeds, taps skip the ad.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent intent = new Intent(FirstPage.this, CategoryDetails.class);
                        intent.putExtra("ID", category_model.getID());
                        intent.putExtra("Name", category_model.getName());
                        startActivity(intent);
                        // Finishing removes this screen; CategoryDetails comes back here by
                        // starting a new FirstPage.
                        finish();
                    }
                }
            });

        } else {
            // The positive button closes the whole screen, because nothing here can load without
            // the database branch.
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.InConn))
                    .setMessage(getString(R.string.CheckConn))
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }

        // Wired on both paths, so sharing works even offline.
        floatButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Log.v("log_tag", "Share ICON");
                // Built from the running package name, so the link follows whatever application ID
                // this build carries.
                String app_url = "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " (Open it in Google Play Store to Download the Application)");
                i.putExtra(android.content.Intent.EXTRA_TEXT,
                        getResources().getString(R.string.app_name) + " (Open it in Google Play Store to Download the Application) " + app_url);
                // The chooser lets the user pick any app that accepts plain text.
                startActivity(Intent.createChooser(i, "Share via"));
            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstial_ad_unit_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Forwards the saved ItemID and ItemName after the ad is closed, matching the intent sent
        // on the direct path.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(FirstPage.this, CategoryDetails.class);
                intent.putExtra("ID", ItemID);
                intent.putExtra("Name", ItemName);
                startActivity(intent);
                finish();
            }
        });

        MobileAds.initialize(this.getApplicationContext(), getResources().getString(R.string.banner_ad_unit_id));
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Appends ID and name at the same index, keeping the two lists parallel with Custom_Category.
     */
    private void ListData(Category_Model category_model) {
        arl_ID.add(category_model.getID());
        arl_CategoryName.add(category_model.getName());
    }

    @Override
    public void onBackPressed() {
        // Finishes without starting anything, because this is the root screen that the other
        // screens return to.
        finish();
    }
}
