package br.com.draririo.motorista.utils

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.core.widget.NestedScrollView
import br.com.draririo.motorista.home.menu.ExpandableListAdapter

/**
 * Dividers sit only between groups, so 3 groups with a 2 px divider add 4 px. With zero groups the
 * sum goes negative and the fallback below applies.
 */
class ExpandableListUtils {

    fun setListViewHeight(listView: ExpandableListView, group: Int, scrollView: NestedScrollView, scrollToBottom: Boolean) {

        val listAdapter: ExpandableListAdapter = listView.expandableListAdapter as ExpandableListAdapter
        var totalHeight = 0

        val desiredWidth = MeasureSpec.makeMeasureSpec(listView.width, MeasureSpec.EXACTLY)

        for (i in 0 until listAdapter.groupCount) {

            val groupItem: View = listAdapter.getGroupView(i, false, null, listView)
            groupItem.measure(desiredWidth, MeasureSpec.UNSPECIFIED)
            totalHeight += groupItem.measuredHeight

            // Count children of groups that will be expanded after toggling `group`
            if (listView.isGroupExpanded(i) && i != group || !listView.isGroupExpanded(i) && i == group) {

                for (j in 0 until listAdapter.getChildrenCount(i)) {

                    val listItem: View = listAdapter.getChildView(i, j, false, null, listView)
                    listItem.measure(desiredWidth, MeasureSpec.UNSPECIFIED)

                    totalHeight += listItem.measuredHeight

                }

            }

        }

        val params: ViewGroup.LayoutParams = listView.layoutParams
        var height: Int = totalHeight + listView.dividerHeight * (listAdapter.groupCount - 1)

        // Any result under 10 px becomes 200 px, so the list never collapses to nothing.
        if (height < 10) height = 200

        params.height = height
        listView.layoutParams = params
        listView.requestLayout()

        if (scrollToBottom) {

            // The 200 ms delay lets the layout pass apply the new height before scrolling.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    scrollView.smoothScrollTo(0, scrollView.getChildAt(0).height + height)
                }, 200
            )

        }

    }


}
