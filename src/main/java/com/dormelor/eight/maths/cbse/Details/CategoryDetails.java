/*
 * Shows the entries of one category chosen on FirstPage and opens the tapped entry in
 * MainActivity. onCreate reads the category ID and name from the launching intent and loads that
 * category's rows from DataBaseHelper. It binds them to a one-column RecyclerView through
 * Details_Adapter and handles the adapter's onSubCategory callback. A tap stores the row's fields
 * and then either shows a loaded interstitial, whose onAdClosed forwards those fields, or forwards
 * them at once. In both cases this screen finishes. Back and the Up arrow both start a fresh
 * FirstPage.
 */
package com.dormelor.eight.maths.cbse.Details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.dormelor.eight.maths.cbse.Category.MainActivity;
import com.dormelor.eight.maths.cbse.Database.DataBaseHelper;
import com.dormelor.eight.maths.cbse.FirstPage.FirstPage;
import com.dormelor.eight.maths.cbse.FirstPage.OnItemClickListener;
import com.dormelor.eight.maths.cbse.Model.Category_Details;
import com.dormelor.eight.maths.cbse.Model.Category_Model;
import com.dormelor.eight.maths.cbse.R;

import java.io.IOException;
import java.util.ArrayList;

public class CategoryDetails extends AppCompatActivity {

    private Context mContext;
    private Activity mActivity;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private Details_Adapter mAdapter;
    /**
     * str_ID and str_Name come from the intent and are passed on as BackID and BackName. The Item*
     * fields keep the last tapped row across the interstitial until onAdClosed reads them.
     */
    private String str_ID, str_Name, ItemID, ItemCategoryID, itemExc_Name, itemFileName;

    private Toolbar mToolbar;

    /**
     * Parallel column lists filled by ListData, so index i in each list refers to row i of
     * Category_Details_Custom.
     */
    private ArrayList<String> arl_ID, arl_CategoryID, arl_ExcName, arl_FileName;

    DataBaseHelper myDatabase;
    /**
     * Starts as an empty list, so the size check and the adapter still have a list when the copy
     * throws before the query result is assigned.
     */
    ArrayList<Category_Details> Category_Details_Custom = new ArrayList<>();
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_details);

        mContext = getApplicationContext();
        mActivity = this;

        mRecyclerView = findViewById(R.id.my_recycler_view);
        mToolbar = findViewById(R.id.technique_five_toolbar);

        // Without extras, str_ID and str_Name stay null and are passed on as they are to the
        // query, the title and the outgoing intents.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            str_ID = bundle.getString("ID");
            str_Name = bundle.getString("Name");
        }

        arl_ID = new ArrayList<>();
        arl_CategoryID = new ArrayList<>();
        arl_ExcName = new ArrayList<>();
        arl_FileName = new ArrayList<>();

        myDatabase = new DataBaseHelper(this);

        try {
            // Only a database that was copied in full is queried; after a failed copy the list
            // stays empty and a toast says why.
            myDatabase.createDataBase();
            Category_Details_Custom = myDatabase.getAllSubCategory(str_ID);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.DbError, Toast.LENGTH_LONG).show();
        }

        if (Category_Details_Custom.size() > 0) {
            for (int i = 0; i < Category_Details_Custom.size(); i++) {
                ListData(Category_Details_Custom.get(i));
            }
        }

        setSupportActionBar(mToolbar);

        // The Up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(str_Name);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorAccent)));
        setSupportActionBar(mToolbar);

        // A span count of 1 makes the grid a single-column list.
        mLayoutManager = new GridLayoutManager(mContext, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new Details_Adapter(mContext, Category_Details_Custom);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onSubCategory(Category_Details category_Details) {
                // These copies exist because onAdClosed has no access to the tapped row and reads
                // these fields instead.
                ItemID = category_Details.getID();
                ItemCategoryID = category_Details.getCategoryID();
                itemExc_Name = category_Details.getExc_Name();
                itemFileName = category_Details.getFileName();

                // Taps only arrive after onCreate returns, and mInterstitialAd is assigned further
                // down in onCreate. isLoaded stays false until the asynchronous load finishes, so
                // early taps navigate directly.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(CategoryDetails.this, MainActivity.class);
                    intent.putExtra("ID", category_Details.getID());
                    intent.putExtra("CategoryID", category_Details.getCategoryID());
                    intent.putExtra("ExecName", category_Details.getExc_Name());
                    intent.putExtra("FileName", category_Details.getFileName());
                    intent.putExtra("BackID", str_ID);
                    intent.putExtra("BackName", str_Name);
                    startActivity(intent);
                    // Finishing keeps this screen off the back stack; BackID and BackName travel
                    // with the intent instead.
                    finish();
                }
            }

            @Override
            public void onItemClick(Category_Model category_model) {

            }
        });

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstial_ad_unit_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Runs when the user closes the ad and forwards the row saved in the Item* fields, so the
        // ad path ends in the same intent as the direct path.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(CategoryDetails.this, MainActivity.class);
                intent.putExtra("ID", ItemID);
                intent.putExtra("CategoryID", ItemCategoryID);
                intent.putExtra("ExecName", itemExc_Name);
                intent.putExtra("FileName", itemFileName);
                intent.putExtra("BackID", str_ID);
                intent.putExtra("BackName", str_Name);
                startActivity(intent);
                finish();
            }
        });

        // The SDK is initialised with the banner unit string as its second argument, and then the
        // banner in adView is loaded.
        MobileAds.initialize(this.getApplicationContext(), getResources().getString(R.string.banner_ad_unit_id));
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Appends the four columns of one row, in the same order as the loop, to keep the parallel
     * lists aligned.
     */
    private void ListData(Category_Details category_details) {
        arl_ID.add(category_details.getID());
        arl_CategoryID.add(category_details.getCategoryID());
        arl_ExcName.add(category_details.getExc_Name());
        arl_FileName.add(category_details.getFileName());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up does not pop the back stack; it starts a new FirstPage and finishes this one, because
        // FirstPage finished itself when it opened this screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(CategoryDetails.this, FirstPage.class);
                startActivity(intent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Matches the Up arrow, because the FirstPage that opened this screen has already
        // finished.
        Intent intent = new Intent(CategoryDetails.this, FirstPage.class);
        startActivity(intent);
        finish();
    }
}
