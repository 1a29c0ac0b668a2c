package br.com.draririo.motorista.gamification.criteria

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.dialogs.displayDialog
import br.com.draririo.motorista.dialogs.displayInfoCriteria
import br.com.draririo.motorista.firebase.firebaseCriteriaDescription
import br.com.draririo.motorista.home.databinding.ActivityCriteriaBinding
import br.com.draririo.motorista.home.delivery.DeliveryViewModel
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirestoreUtilsNewArchitecture
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models.Criteria
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth

/**
 * Shows the driver's gamification score, profile picture and list of scoring criteria.
 */
class CriteriaActivity : BaseActivity() {

    private lateinit var binding : ActivityCriteriaBinding

    companion object {
        /**
         * Held in the companion object, so every instance of the activity uses the same configured
         * storage instance.
         */
        private val storage = FirestoreUtilsNewArchitecture.getStorageConfiguredInstance()
    }

    /**
     * Target for Firestore toObject, which needs a no-arg constructor and a mutable property,
     * hence the default value.
     */
    class CriteriaDescription {
        var description: String = ""
    }

    private lateinit var criteriaDescription: CriteriaDescription

    val criteriaViewModel: CriteriaViewModel by viewModels()
    protected val deliveryViewModel : DeliveryViewModel by viewModels()

    /**
     * Tapping a criterion's name opens a dialog for that criterion.
     */
    private val onNameClickListenter = object : DriverCriteriaItem.OnClickListener {
        override fun onClick(driverCriteriaItem: Criteria, view: View) {
            displayDialog(driverCriteriaItem)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCriteriaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run after binding is set, since the adapter is attached to binding.rcvCriterios.
        configureRecyclerView()

        // Range 0 to 5; a score of 4 fills four fifths of the bar.
        binding.rbMyScore.max = 5
        val gamificationData = deliveryViewModel.gamificationData

        // Score must be non-null here; the same value is shown as text below.
        binding.rbMyScore.rating = gamificationData.score!!.toFloat()
        binding.txtGamificationScore.text = gamificationData.score.toString()

        val reference = storage.reference.child(storagePicturesPath)
        val uid = FirebaseAuth.getInstance().currentUser?.uid
        // Picture path is profilePictures/<uid>/profilePicture.jpg, so a signed-in uid is
        // required.
        val profilePicture = reference.child(uid!!).child(SELFIE_FILENAME)
        // The image loads only on success; with no failure listener, the image view keeps its
        // layout default.
        profilePicture.downloadUrl.addOnSuccessListener {
            Glide.with(applicationContext)
                .asDrawable()
                .load(it.toString())
                .into(binding.imgMyPiture)
        }

        // The info button below reads criteriaDescription, which only this callback assigns.
        firebaseCriteriaDescription().addOnSuccessListener {
            criteriaDescription = it.toObject(CriteriaDescription::class.java)!!
        }

        binding.imgShowInfo.setOnClickListener {
            if (::criteriaDescription.isInitialized) {
                displayInfoCriteria(criteriaDescription.description)
            }
        }
    }

    fun configureRecyclerView() {
        binding.rcvCriterios.apply {
            adapter = getFirebaseAdapter(this@CriteriaActivity,criteriaViewModel.query, onNameClickListenter)
            layoutManager = LinearLayoutManager(context)
        }
    }
}
