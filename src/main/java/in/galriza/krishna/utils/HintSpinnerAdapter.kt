/*
 * Spinner adapter over a list of strings that swaps the two views ArrayAdapter builds: the closed
 * spinner shows each item as a drop-down row, and the open list shows it as a plain row.
 */
package `in`.galriza.krishna.utils

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

class HintSpinnerAdapter(context: Context, resource: Int, objects: List<String>) :
    ArrayAdapter<String>(context, resource, objects) {

    var hintColor: Int = Color.BLACK

    override fun isEnabled(position: Int): Boolean {
        return super.isEnabled(position);
    }


    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getView(position, convertView, parent)
    }



    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        return super.getDropDownView(position, convertView, parent)
    }

}
