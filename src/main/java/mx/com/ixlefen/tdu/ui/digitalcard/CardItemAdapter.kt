/*
 * Feeds a two-page pager that shows the card's front and back. Both pages receive the same size,
 * and the back also receives the store benefit.
 */
package mx.com.ixlefen.tdu.ui.digitalcard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import mx.com.ixlefen.tdu.models.Member
import mx.com.ixlefen.tdu.models.StoreBenefit

class CardItemAdapter(
    fa: FragmentActivity,
    private val width: Int,
    private val height: Int,
    private val storeBenefit: StoreBenefit,
    private val member: Member
) : FragmentStateAdapter(fa) {

    private val TAG: String = this::class.java.simpleName

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Only position 0 gives the front; every other position yields the back.
        return if (position == 0) {
            FrontCardFragment(width, height, member)
        } else {
            BackCardFragment(width, height, storeBenefit, member)
        }
    }

}
