/*
 * Binds a list of StoreType entries to an ArrayAdapter and shows each entry's name as black text,
 * both in the closed view and in the drop-down rows. The base adapter inflates or recycles a
 * TextView from the given layout resource, and the overrides then replace its text with the name.
 */
package mx.com.ixlefen.tdu.ui.benefits

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import mx.com.ixlefen.tdu.models.StoreType

class StoreTypeAdapter(
    context: Context,
    val resource: Int,
    var data: ArrayList<StoreType>
) : ArrayAdapter<StoreType>(context, resource, data) {

    override fun getCount(): Int {
        return data.count()
    }

    override fun getItem(position: Int): StoreType {
        return data[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (super.getView(position, convertView, parent) as TextView).apply {
            setTextColor(Color.BLACK)
            // Only the closed view is enlarged to 20sp; drop-down rows keep the layout's text
            // size.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            text = data[position].name
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (super.getDropDownView(position, convertView, parent) as TextView).apply {
            setTextColor(Color.BLACK)
            text = data[position].name
        }
    }
}
