/*
 * Binds a list of Categorie entries to list rows, each showing a title, an optional description
 * and an action label followed by a number. getView inflates the row only when no recycled view is
 * passed in, then refills every field and rewires both click listeners for the current position,
 * so a reused row keeps nothing from an earlier entry. The arrow opens Activity_WebView with the
 * entry's link under the extra "lien"; the number opens the phone dialer.
 */
package com.sollevo.android.Classe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollevo.android.Activity.Activity_WebView;
import com.sollevo.android.R;

import java.util.List;

public class CategorieAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied; both the count and every row are read from it on each call.
     */
    private List<Categorie> listeElement;

    public CategorieAdapter(Context context, List<Categorie> listeElement) {
        this.context = context;
        this.listeElement = listeElement;
    }

    public int getCount() {
        return listeElement.size();
    }

    public Object getItem(int position) {
        return listeElement.get(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.item_categorie, null);
        }

        final Categorie entry = listeElement.get(position);
        TextView labelTitre = view.findViewById(R.id.labelTitre);
        labelTitre.setText(entry.getTitre());
        TextView labelDescription = view.findViewById(R.id.labelDescription);
        labelDescription.setText(entry.getDescription());
        TextView labelNumero = view.findViewById(R.id.labelNumero);
        // Action and number are joined with one space, e.g. action "Call" and number "112" show as
        // "Call 112".
        labelNumero.setText(entry.getAction() + " " + entry.getNumber());

        // Reset to visible first, because a recycled row may have been hidden for an earlier entry
        // whose description was empty.
        view.findViewById(R.id.labelDescription).setVisibility(View.VISIBLE);

        if (entry.getDescription().equals("")) {
            view.findViewById(R.id.labelDescription).setVisibility(View.GONE);
        }

        view.findViewById(R.id.btnArrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Activity_WebView.class);
                intent.putExtra("lien", entry.getLien());
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(0, 0);
            }
        });

        view.findViewById(R.id.labelNumero).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL with a tel: URI only fills in the dialer; the user still places the
                // call.
                intent.setData(Uri.parse("tel:" + entry.getNumber()));
                context.startActivity(intent);
            }
        });

        return view;
    }
}
