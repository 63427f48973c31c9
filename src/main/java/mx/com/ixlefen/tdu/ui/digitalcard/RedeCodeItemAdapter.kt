/*
 * Shows one code as a fixed list of two rows, one per barcode format. Row 0 renders it as QR_CODE
 * and row 1 as CODE_128. Each row hands the code and its format to the data-bound item layout,
 * which does the drawing.
 */
package mx.com.ixlefen.tdu.ui.digitalcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mx.com.ixlefen.tdu.databinding.DialogCodeRedemItemBinding
import mx.com.ixlefen.tdu.models.enums.TypeCode

class RedeCodeItemAdapter(
    private val code: String
) : RecyclerView.Adapter<RedeCodeItemAdapter.ViewHolder>() {

    /**
     * List order decides which row shows which format, and getItemCount follows the list size.
     */
    private val types = listOf<TypeCode>(TypeCode.QR_CODE, TypeCode.CODE_128 )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(
            parent
        )
    }

    override fun getItemCount(): Int {
        return types.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(code, types[position])
    }

    class ViewHolder private constructor(val binding: DialogCodeRedemItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(code: String, type: TypeCode) {
            binding.code = code
            binding.type = type
            // Applies the bound variables immediately, so the row is drawn with this code and type
            // before RecyclerView lays it out, not on a later frame.
            binding.executePendingBindings()
        }

        companion object {
                fun from(parent: ViewGroup): ViewHolder {
                    val layoutInflater = LayoutInflater.from(parent.context)
                    // attachToRoot is false because RecyclerView adds the row view to the parent
                    // itself.
                    val binding = DialogCodeRedemItemBinding.inflate(layoutInflater, parent, false)
                    return ViewHolder(
                        binding
                    )
                }
            }
        }
}
