package br.com.draririo.motorista

/**
 * Maps a module key to the fully qualified class name used to open it. Some keys are shared:
 * failure_manager, delivery_types and home.
 */
enum class ModuleHelper(val moduleName: String, val className: String) {
    DELIVERY_LIST("delivery_list", "br.com.draririo.motorista.list.DeliveryListActivity"),
    LOGIN("login", "br.com.motorista.login.LoginActivity"),
    RECEIVER_INFO("receiver_info", "br.com.draririo.motorista.receiver_info.ReceiverInfoActivity"),
    SIGNATURE("signature", "br.com.motorista.signature.SignatureActivity"),
    CONFIRMATION(
        "confirmation",
        "br.com.draririo.motorista.confirmation.ActionConfirmationActivity"
    ),
    FAILURE_REASON(
        "failure_reason",
        "br.com.draririo.motorista.failure_reason.refused.RefusedActivity"
    ),
    FAILURE_MANAGER("failure_manager", "br.com.draririo.motorista.manager.FailureManagerActivity"),
    /**
     * Same key and class as FAILURE_MANAGER.
     */
    BLOCK_MANAGER("failure_manager", "br.com.draririo.motorista.manager.FailureManagerActivity"),
    DELIVERY_TYPES(
        "delivery_types",
        "br.com.draririo.motorista.deliverytypes.DeliveryTypesActivity"
    ),
    DELIVERY_REFUSED_LIST(
        "delivery_refused_list",
        "br.com.draririo.motorista.deliveryrefusedlist.RefusedListActivity"
    ),
    DELIVERY_CONCLUDED_LIST(
        "delivery_concluded_list",
        "br.com.draririo.motorista.deliveryconcludedlist.ConcludedListActivity"
    ),
    CAMERA("camera", "br.com.draririo.motorista.camera_handler.CameraHandlerActivity"),
    CAMERAX("cameraX", "br.com.draririo.motorista.camera_handler.CameraX"),
    DELIVERY_COLLECTED_LIST(
        "delivery_collected_list",
        "br.com.draririo.motorista.deliverycollectedlist.CollectedListActivity"
    ),
    PUDO_DETAILS(
        "pudo_details",
        "br.com.draririo.motorista.pudo_details.PudoDetailsActivity"
    ),
    DELIVERY_FLOW_MANAGER(
        "delivery_flow_manager",
        "br.com.draririo.motorista.deliveryflowmanager.DeliveryFlowManagerActivity"
    ),
    POSITION("position", "br.com.draririo.motorista.position.PositionActivity"),
    NEWPOSITION("newposition", "br.com.draririo.motorista.position.NewPositionActivity"),
    CHECK_LIST("check_list", "br.com.draririo.motorista.check_list.CheckListActivity"),
    DELIVERY_BLOCKED_LIST(
        "delivery_blocked_list",
        "br.com.draririo.motorista.deliveryblockedlist.BlockedListActivity"
    ),
    WARNING_HISTORY(
        "warning_history",
        "br.com.draririo.motorista.warning_history.WarningHistoryActivity"
    ),
    GALLERY("gallery", "br.com.draririo.motorista.gallery.GalleryActivity"),
    QRCODE("qrcode", "br.com.draririo.motorista.proofOfDelivery.QrCodeDelivery"),
    REGISTER("registration", "br.com.motorista.registration.MainActivity"),
    INFORMATION(
        "delivery_types",
        "br.com.draririo.motorista.deliverytypes.InformationActivity"
    ),
    FORCE_UPLOAD(
        "delivery_types",
        "br.com.draririo.motorista.deliverytypes.ForceUploadRemainImagesActivity"
    ),
    FORCE_UPLOAD_ALERT(
        "delivery_types",
        "br.com.draririo.motorista.deliverytypes.AlertLittleGirlActivity"
    ),
        GROUPED_DELIVERY(
        "grouped_delivery",
        "br.com.draririo.motorista.grouped_delivery.GroupedList"
    ),
    REPORT(
        "report",
        "br.com.draririo.motorista.report.ReportActivity"
    ),
    HOME(
        "home",
        "br.com.draririo.motorista.home.MainActivity"
    ),
    /**
     * Shares the key "home", so getModuleFromName never returns this entry.
     */
    HOME_WELCOME(
        "home",
        "br.com.draririo.motorista.authentication.login.Welcome"
    ),
    HOME_NEW_LOGIN(
        "home",
        "br.com.draririo.motorista.authentication.login.NewLogin"
    ),
    INITIALIZATION(
        "home",
        "br.com.draririo.motorista.initialization.InitializationActivity"
    );

    companion object {
        const val SKIP_NEXT_MODULE = 3141516

        /**
         * associateBy keeps the last entry for a repeated key. So "home" gives INITIALIZATION,
         * "delivery_types" gives FORCE_UPLOAD_ALERT and "failure_manager" gives BLOCK_MANAGER. An
         * unknown name gives null, and the map is rebuilt on every call.
         */
        fun getModuleFromName (moduleName : String) = ModuleHelper.values().associateBy { it.moduleName }[moduleName]
    }
}
