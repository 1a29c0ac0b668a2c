package br.com.draririo.motorista.gamification

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ListenerRegistration
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.ModuleHelper
import br.com.draririo.motorista.firebase.storage
import br.com.draririo.motorista.gamification.achievements.AchievementsViewModel
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.displayDriverSelfie
import br.com.draririo.motorista.home.databinding.ActivityMainGamificationBinding
import br.com.draririo.motorista.home.uploadSelfie
import br.com.draririo.motorista.storage_from_firebase.firebaseUtils.FirebaseRemoteConfigSingleton

class GamificationMainActivity : BaseActivity() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    lateinit var binding: ActivityMainGamificationBinding

    companion object {
        const val storageAchievementsIconPath = "achievementIcons"

        const val SELFIE_FILENAME = "selfie.jpg"
        const val storagePicturesPath = "signup"

        const val ENABLE_CAMERA_X = "enable_camera_x"
        const val BUNDLE_CAMERA_DELIVERY_TYPE = "DeliveryTypes"
    }

    private val achievementsViewModel: AchievementsViewModel by viewModels()

    private var badgesRegistration: ListenerRegistration? = null

    private val viewModelHeader : GamificationViewModel by viewModels{
        GamificationViewModel.GamificationViewModelFactory(GamificationRepository())
    }

    private fun verifyBadges(){

        // Throws if no user is signed in, so this screen must only be reached with an
        // authenticated Firebase user.
        val uid = FirebaseAuth.getInstance().uid!!
        // The listener stays registered and fires again on every change to the query result,
        // reloading every slot each time.
        badgesRegistration?.remove()
        badgesRegistration = achievementsViewModel.getLastFour(uid).addSnapshotListener{ value, error ->
            if (error == null && value != null){

                // Each of the last four achievements fills its own badge slot
                value.documents?.forEachIndexed { index, document ->
                    val icon = document.data?.get("icon")

                   // Only indexes 0 to 3 have a slot; with fewer than four documents the remaining
                   // slots keep whatever they showed before.
                   when(index){
                       0 -> {
                           val achievementIconReference =
                               storage().reference.child(storageAchievementsIconPath)
                           // The icon field is a file name under the achievements folder in
                           // Storage; if the URL lookup fails, the slot is left unchanged.
                           achievementIconReference.child(icon.toString()).downloadUrl.addOnSuccessListener { url ->
                               Glide.with(this)
                                   .asDrawable()
                                   .load(url.toString())
                                   .into(binding.gamificationHome.gamificationActionBarInclude.achvmt1)
                           }
                       }
                       1 -> {
                           val achievementIconReference =
                               storage().reference.child(storageAchievementsIconPath)
                           achievementIconReference.child(icon.toString()).downloadUrl.addOnSuccessListener { url ->
                               Glide.with(this)
                                   .asDrawable()
                                   .load(url.toString())
                                   .into(binding.gamificationHome.gamificationActionBarInclude.achvmt2)
                           }
                       }
                       2 -> {
                           val achievementIconReference =
                               storage().reference.child(storageAchievementsIconPath)
                           achievementIconReference.child(icon.toString()).downloadUrl.addOnSuccessListener { url ->
                               Glide.with(this)
                                   .asDrawable()
                                   .load(url.toString())
                                   .into(binding.gamificationHome.gamificationActionBarInclude.achvmt3)
                           }
                       }
                       3 -> {
                           val achievementIconReference =
                               storage().reference.child(storageAchievementsIconPath)
                           achievementIconReference.child(icon.toString()).downloadUrl.addOnSuccessListener { url ->
                               Glide.with(this)
                                   .asDrawable()
                                   .load(url.toString())
                                   .into(binding.gamificationHome.gamificationActionBarInclude.achvmt4)
                           }
                       }
                   }


                }


            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainGamificationBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        // The header's score and medal are bound to the view model (their visibility follows its
        // data), so the included header gets it and follows its LiveData from the start.
        binding.gamificationHome.gamificationActionBarInclude.viewModel = viewModelHeader
        binding.gamificationHome.gamificationActionBarInclude.lifecycleOwner = this

        // findNavController throws unless a NavController is attached to the view with this id.
        val navController = findNavController(R.id.gamification_fragment)

        // The graph's start destination counts as top level, and the drawer layout is what the up
        // button opens there.
        appBarConfiguration = AppBarConfiguration(
            navController.graph,
            binding.mainGamificationLayout
        )

        // setContentView above makes the activity the view-tree lifecycle owner, so this lookup
        // must stay after it.
        viewModelHeader.informationsLiveData.observe(view.findViewTreeLifecycleOwner()!!){ gamificationInformations ->
            verifyBadges()
            // A missing score is shown as "0".
            binding.gamificationHome.gamificationActionBarInclude.driverScore.text = gamificationInformations.score?.toString() ?: "0"

            binding.gamificationHome.gamificationActionBarInclude.driverMedal.run {
                // The medal is shown only when the flag is exactly true; null hides it.
                visibility = if (gamificationInformations.medal == true) View.VISIBLE else View.GONE
            }

            binding.gamificationHome.gamificationActionBarInclude.driverImage.run {
                displayDriverSelfie(this@GamificationMainActivity, this)
            }

        }

        // Requested after the observer is registered, so the first result reaches it.
        viewModelHeader.getInformation()

        imgBackSetOnClick()
        imgPictureOnClick()
        driverImageOnClick()
        txtSeeAllOnClick()

    }

    private fun txtSeeAllOnClick(){
        binding.gamificationHome.gamificationActionBarInclude.txtSeeAll.setOnClickListener {
            findNavController(R.id.gamification_fragment).navigate(R.id.allAchievementsFragment)
        }
    }

    private fun driverImageOnClick(){
        binding.gamificationHome.gamificationActionBarInclude.driverImage.setOnClickListener {
            startActivity(Intent(this, DisplayGamificationPhotoActivity::class.java))
        }
    }

    private fun imgPictureOnClick(){
        binding.gamificationHome.gamificationActionBarInclude.imgChangePicture.setOnClickListener {
            val bundle = Bundle().apply {
                putString(BUNDLE_CAMERA_DELIVERY_TYPE, BUNDLE_CAMERA_DELIVERY_TYPE)
                putString("settings", "selfie")
            }

            val config = FirebaseRemoteConfigSingleton.getRemote()

            // Remote Config returns false for an unset key, so the older camera module is the
            // default.
            val module = if (config.getBoolean(ENABLE_CAMERA_X)) {
                ModuleHelper.CAMERAX
            } else {
                ModuleHelper.CAMERA
            }

            openModuleForResult(
                module,
                bundle
            ) { result ->
                result.extras?.let { extras ->
                    val filePath = extras.getString("filePath", null)
                    val fileName = extras.getString("fileName", null)
                    // No separator is added, so filePath must end with one: "/files/" plus
                    // "selfie.jpg" gives "/files/selfie.jpg".
                    val selfiePath = "$filePath$fileName"
                    uploadSelfie(this, selfiePath, binding.gamificationHome.gamificationActionBarInclude.driverImage)
                }

            }
        }
    }

    override fun onDestroy() {
        badgesRegistration?.remove()
        badgesRegistration = null
        super.onDestroy()
    }

    private fun imgBackSetOnClick(){
        binding.gamificationHome.gamificationActionBarInclude.imgBack.setOnClickListener { onBackPressed() }
    }
}
