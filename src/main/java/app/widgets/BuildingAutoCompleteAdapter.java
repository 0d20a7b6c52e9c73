/*
 * Drop-down adapter for choosing a building in an AutoCompleteTextView. Each row, and the text
 * placed in the field on selection, reads as "bNo , nomenclature". The filter matches the typed
 * text anywhere in that string, ignoring case. It then swaps the adapter's shown items for the
 * matches, while allItems keeps the full list so each new query starts from every building.
 */
package app.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.selvevan.ecims.PojoModels.ModelBuildingList;
import com.selvevan.ecims.R;

import java.util.ArrayList;
import java.util.List;

public class BuildingAutoCompleteAdapter extends ArrayAdapter<ModelBuildingList>
{
    public List<ModelBuildingList> allItems; // Full list of items

    public BuildingAutoCompleteAdapter(Context context, List<ModelBuildingList> items) {
        super(context, 0, items);
        // publishResults clears the list the adapter was built on, so a separate copy is what
        // keeps the full set for later queries.
        allItems = new ArrayList<>(items); // Copy items for resetting when filtering
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_auto_complete, parent, false);
        }

        TextView name = convertView.findViewById(R.id.cname);
        ModelBuildingList item = getItem(position);
        if (item != null) {
            name.setText(item.getbNo() + " , " + item.getNomenclature());
        }
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public final Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<ModelBuildingList> suggestions = new ArrayList<>();

            // No typed text restores the whole list.
            if (constraint == null || constraint.length() == 0) {
                suggestions.addAll(allItems);
            } else {
                // Example: typing " Block A " becomes "block a", which matches a row reading "12 ,
                // Block A Stores"; both sides are lowercased and trimmed, so case and outer spaces
                // do not matter.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (ModelBuildingList item : allItems) {
                    String name = item.getbNo() +" , " + item.getNomenclature();
                    if (name.toLowerCase().trim().contains(filterPattern)) {
                        suggestions.add(item);
                    }
                }
            }

            results.values = suggestions;
            results.count = suggestions.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            clear();
            addAll((List) results.values);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            ModelBuildingList m = ((ModelBuildingList) resultValue);
            String name = m.getbNo() +" , " + m.getNomenclature();
            return name;
        }
    };
}
