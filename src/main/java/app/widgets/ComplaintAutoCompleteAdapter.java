/*
 * Drop-down adapter that suggests complaints by name in an AutoCompleteTextView. The filter keeps
 * items whose name contains the typed text, ignoring case. It replaces the adapter's shown items
 * with those matches, and allItems holds the full list so each query searches every item, not the
 * previous result.
 */
package app.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.selvevan.ecims.PojoModels.ModelComplaintList;
import com.selvevan.ecims.R;

import java.util.ArrayList;
import java.util.List;

public class ComplaintAutoCompleteAdapter extends ArrayAdapter<ModelComplaintList>
{
    public List<ModelComplaintList> allItems; // Full list of items

    public ComplaintAutoCompleteAdapter(Context context, List<ModelComplaintList> items) {
        super(context, 0, items);
        // The separate copy survives publishResults, which clears the list the adapter displays.
        allItems = new ArrayList<>(items); // Copy items for resetting when filtering
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.holder_auto_complete, parent, false);
        }

        TextView name = convertView.findViewById(R.id.cname);
        ModelComplaintList item = getItem(position);
        if (item != null) {
            name.setText(item.getName());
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
            List<ModelComplaintList> suggestions = new ArrayList<>();

            if (constraint == null || constraint.length() == 0) {
                suggestions.addAll(allItems);
            } else {
                // Only the typed text is trimmed: "leak " becomes "leak" and matches "Water Leak",
                // while a lone space trims to "" and matches every name, since contains("") is
                // true.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (ModelComplaintList item : allItems) {
                    if (item.getName().toLowerCase().contains(filterPattern)) {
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
            // Choosing a suggestion writes only its name into the text field.
            ModelComplaintList m = ((ModelComplaintList) resultValue);
            String name = m.getName();
            return name; // Only show item name
        }
    };
}
