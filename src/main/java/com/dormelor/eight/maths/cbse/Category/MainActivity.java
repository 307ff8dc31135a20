/*
 * Reads all four string extras once in onCreate, uses ExecName and FileName immediately, and keeps
 * BackID and BackName in fields for onBackPressed. The asset's bytes are gathered in memory and
 * decoded in a single step before being put in the solution view. onBackPressed does not fall back
 * to the previous screen; it builds a fresh CategoryDetails intent from the saved fields and
 * finishes this activity.
 */
package com.dormelor.eight.maths.cbse.Category;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dormelor.eight.maths.cbse.Details.CategoryDetails;
import com.dormelor.eight.maths.cbse.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the solution of one exercise, read from the asset named by the "FileName" extra, under
 * the "ExecName" title; Back reopens the chapter given by "BackID" and "BackName".
 */
public class MainActivity extends AppCompatActivity {

    private Toolbar mToolbar;
    private TextView mSolution;
    /**
     * These stay null when the launching intent carried no extras, and onBackPressed then passes
     * nulls on as the chapter's ID and Name.
     */
    private String str_BackID, str_BackName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mToolbar = findViewById(R.id.main_toolbar);
        mSolution = findViewById(R.id.solution_text);

        Bundle bundle = getIntent().getExtras();
        String str_ExecName = null, str_FileName = null;
        if (bundle != null) {
            str_ExecName = bundle.getString("ExecName");
            str_FileName = bundle.getString("FileName");
            str_BackID = bundle.getString("BackID");
            str_BackName = bundle.getString("BackName");
        }

        // The toolbar has to be installed as the action bar before getSupportActionBar() can
        // return it for the title.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(str_ExecName);

        try (InputStream in = getAssets().open(str_FileName)) {
            // All chunks are decoded together as UTF-8 at the end, so a multi-byte character split
            // across two 4096-byte reads still decodes correctly.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            mSolution.setText(out.toString("UTF-8"));
        } catch (IOException e) {
            // When the read fails, the view keeps whatever text the layout gave it.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(MainActivity.this, CategoryDetails.class);
        intent.putExtra("ID", str_BackID);
        intent.putExtra("Name", str_BackName);
        startActivity(intent);
        // Finishing after the start keeps this exercise off the back stack beneath the reopened
        // chapter.
        finish();
    }
}
