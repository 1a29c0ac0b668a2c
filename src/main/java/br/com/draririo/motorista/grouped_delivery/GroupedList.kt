package br.com.draririo.motorista.grouped_delivery

import android.os.Bundle
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.grouped_delivery.databinding.GroupedListActivityBinding
import br.com.draririo.motorista.grouped_delivery.ui.main.GroupedListFragment

class GroupedList : BaseActivity() {

    private lateinit var binding: GroupedListActivityBinding

    val BUNDLE_GROUPED_DELIVERYTYPE = "grouped_deliverytype_str"
    val BUNDLE_GROUPED_DELIVERYID = "grouped_deliveryid_str"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupedListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // already added.
        if (savedInstanceState == null) {
            val bundle = bundle!!
            val delType = bundle.getString(BUNDLE_GROUPED_DELIVERYTYPE)
            // The delivery id is required, but the type may be null and is then logged as the text
            // "null".
            val delId = bundle.getString(BUNDLE_GROUPED_DELIVERYID)!!
            crashlytics.setCustomKey("last grouped DeliveryCaf id", delId)
            crashlytics.setCustomKey("last grouped Delivery Type", delType.toString())

            // commitNow adds the fragment synchronously, before onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.container, GroupedListFragment.newInstance(
                        delType,
                        delId
                    )
                )
                .commitNow()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Reports cancellation to the caller and returns the launching intent as result data.
        setResult(
            RESULT_CANCELED,
            intent
        )
        super.onBackPressed()
        finish()
    }
}
