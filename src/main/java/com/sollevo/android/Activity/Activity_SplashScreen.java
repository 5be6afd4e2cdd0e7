/*
 * Reads five parallel string arrays from resources and combines them position by position into
 * Categorie objects. It then shows them through a CategorieAdapter in a ListView created in code,
 * which becomes the whole content view. On Android 13 and later it first asks for the notification
 * permission.
 */
package com.sollevo.android.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.widget.ListView;

import com.sollevo.android.Classe.Categorie;
import com.sollevo.android.Classe.CategorieAdapter;
import com.sollevo.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher activity: lists the categories of res/values/arrays.xml.
 */
public class Activity_SplashScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android 13 and later show the push notifications only once this is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Request code 0. The request is asynchronous, so the list below is built whether the
            // user grants, denies or has not yet answered.
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }

        Resources res = getResources();
        String[] titres = res.getStringArray(R.array.titres);
        String[] descriptions = res.getStringArray(R.array.descriptions);
        String[] actions = res.getStringArray(R.array.actions);
        String[] numbers = res.getStringArray(R.array.numbers);
        String[] liens = res.getStringArray(R.array.liens);
        List<Categorie> categories = new ArrayList<>();
        // The length of titres sets the row count. Each of the other four arrays needs at least
        // that many entries or the loop throws ArrayIndexOutOfBoundsException, and any extra
        // entries are ignored.
        for (int i = 0; i < titres.length; i++) {
            categories.add(new Categorie(titres[i], descriptions[i], actions[i], numbers[i], liens[i]));
        }

        ListView listView = new ListView(this);
        listView.setAdapter(new CategorieAdapter(this, categories));
        setContentView(listView);
    }
}
