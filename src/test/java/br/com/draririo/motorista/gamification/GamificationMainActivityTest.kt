/*
 * Robolectric tests for the gamification screens and the ranking query, run against a seeded local
 * Firestore. The setup writes twenty ranked drivers with the signed-in driver at position 2, award
 * images for the top three, and two achievements for d3, then loads the driver through
 * DriverRepository. Tests open the activities, let their background work post through settle, and
 * bind RecyclerView rows by hand to read or click them.
 */
package br.com.draririo.motorista.gamification

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.draririo.motorista.AppHost
import br.com.draririo.motorista.AppInit
import br.com.draririo.motorista.AppTestRunner
import br.com.draririo.motorista.gamification.ranking.RankingProfileActivity
import br.com.draririo.motorista.gamification.ranking.RankingRepository
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.storage_from_firebase.DriverRepository
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseUtils
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class GamificationMainActivityTest {
    private val app = RuntimeEnvironment.getApplication() as AppInit
    /**
     * A getter, so each use asks for the instance current at that moment.
     */
    private val db get() = FirebaseFirestore.getInstance()

    /** Drivers d1..d20 at ranking positions 1..20, the signed-in driver in place of d2. */
    @Before
    fun seed() {
        FirebaseUtils::class.java.getDeclaredField("fireUtil").apply { isAccessible = true }.set(null, null)
        FirebaseUtils.getWithBase(app)
        AppHost.installSplits(app)
        AppHost.signIn()
        // Builds JSON entries for d1 to d20 without d2. Points are 1000 minus the position, so d3
        // has 997, and the signed-in driver's 998 below fits the same rule.
        val ranking = (1..20).filter { it != 2 }.joinToString(",\n") {
            """"Drivers/d$it": {"id": "d$it", "name": "Motorista $it",
               "gamingData": {"rankingPosition": $it, "points": ${1000 - it}, "role": "Entregador", "score": 4}}"""
        }
        AppHost.seed(
            """{
              "Drivers/{uid}": {"id": "{uid}", "name": "Ana Souza",
                "gamingData": {"score": 4.5, "medal": true, "rankingPosition": 2, "points": 998, "description": "Ouro"}},
              "Settings/rankingAwardImages": {"awards": [{"position": 1, "image": "gold.png"},
                {"position": 2, "image": "silver.png"}, {"position": 3, "image": "bronze.png"}]},
              $ranking
            }"""
        )
        // Timestamps count back daysAgo times 86400 seconds, so "first" was achieved three days
        // ago and "second" one day ago; the profile test checks this order.
        listOf("first" to 3, "second" to 1).forEach { (id, daysAgo) ->
            db.document("Drivers/d3/achievements/$id").set(mapOf(
                "title" to "Conquista $id", "progress" to 5L, "requirement" to 10L, "points" to 50L,
                "icon" to "$id.png", "iconBloqued" to "$id-off.png",
                "achieved" to Timestamp(Timestamp.now().seconds - daysAgo * 86400L, 0)))
        }
        // Loads the signed-in driver after the seed, and the idle runs the work it posted.
        DriverRepository.init()
        idle()
    }

    @After
    fun clear() {
        DriverRepository.clean()
        FirebaseAuth.getInstance().signOut()
        FirebaseFirestore.clearLocalStore()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The main looper after the view model's background work has posted its result. */
    private fun settle() = repeat(20) { Thread.sleep(25); idle() }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The row that the list shows at [position], bound as the RecyclerView binds it. */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView.row(position: Int): View {
        // The adapter's item type is unknown here, so the unchecked cast lets createViewHolder and
        // bindViewHolder be called with a plain ViewHolder.
        val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return adapter.createViewHolder(this, adapter.getItemViewType(position))
            .also { adapter.bindViewHolder(it, position) }.itemView
    }

    @Test
    fun showsTheDriversScoreAndOpensARankedDriversProfile() {
        val activity = Robolectric.buildActivity(GamificationMainActivity::class.java).setup().get()
        // settle sleeps 20 times for 25 ms, about half a second, and drains the looper after each
        // sleep.
        settle()
        assertEquals("4.5", activity.findViewById<TextView>(R.id.driver_score)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.driver_medal)!!.visibility)

        activity.findViewById<View>(R.id.btn_ranking)!!.performClick()
        settle()
        // The position text comes from the signed-in driver's rankingPosition of 2.
        assertEquals("Sua posição: 2º", activity.findViewById<TextView>(R.id.txt_my_ranking_position)!!.text.toString())
        val ranking = activity.findViewById<RecyclerView>(R.id.rcv_ranking)!!
        // Position 2 falls in the first window, positions 1 to 15, so fifteen rows are shown.
        assertEquals(15, ranking.adapter!!.itemCount)

        // Index 2 holds position 3, which is d3.
        assertEquals("Motorista 3", ranking.row(2).findViewById<TextView>(R.id.txt_ranking_name)!!.text.toString())
        ranking.row(2).findViewById<View>(R.id.card_view_item)!!.performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(RankingProfileActivity::class.java.name, profile.component!!.className)
        assertEquals("d3", profile.getStringExtra("driverId"))

        activity.findViewById<View>(R.id.driver_image)!!.performClick()
        assertEquals(DisplayGamificationPhotoActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
        activity.findViewById<View>(R.id.txt_see_all)!!.performClick()
        settle()
        // Only d3 has achievements seeded, so the signed-in driver's grid is empty.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rcv_grid_achievements)!!.adapter!!.itemCount)
    }

    @Test
    fun rankingProfileShowsTheDriverAndListsTheirAchievements() {
        val intent = Intent(app, RankingProfileActivity::class.java).putExtra("driverId", "d3")
        val activity = Robolectric.buildActivity(RankingProfileActivity::class.java, intent).setup().get()
        settle()
        assertEquals("Motorista 3", activity.findViewById<TextView>(R.id.txt_profile_name)!!.text.toString())
        // 1000 minus position 3.
        assertEquals("997", activity.findViewById<TextView>(R.id.txt_profile_points)!!.text.toString())

        // The badge opens the list of the driver's achievements.
        activity.findViewById<View>(R.id.img_profile_ranking_badge)!!.performClick()
        settle()
        val achievements = activity.findViewById<RecyclerView>(R.id.rcv_achievements)!!
        // Newest first: "second", one day old, comes before "first", three days old.
        assertEquals(listOf("Conquista second", "Conquista first"),
            (0 until achievements.adapter!!.itemCount).map {
                achievements.row(it).findViewById<TextView>(R.id.achvmt_title)!!.text.toString()
            })
    }

    /** The window holds 15 positions around the asked one, kept inside the ranking near the top. */
    @Test
    fun rankingWindowAroundAPosition() {
        // Runs the query, drains the looper so the task completes, then reads rankingPosition out
        // of each document's gamingData map.
        fun window(position: Int): List<Long> {
            val result = RankingRepository.getQuery(position).get()
            idle()
            return result.result.documents.map { (it.get("gamingData") as Map<*, *>)["rankingPosition"] as Long }
        }
        // Positions 1 and 3 both give 1 to 15, because the window cannot start below 1 and is
        // pushed up to keep fifteen rows.
        assertEquals((1L..15L).toList(), window(1))
        assertEquals((1L..15L).toList(), window(3))
        // For position 20, the range 13 to 27 is cut at the last position, 20, leaving eight rows.
        assertEquals((13L..20L).toList(), window(20))
        // For position 12, seven positions on either side give 5 to 19.
        assertEquals((5L..19L).toList(), window(12))
    }
}
