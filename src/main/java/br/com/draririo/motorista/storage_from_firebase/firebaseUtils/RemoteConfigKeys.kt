package br.com.draririo.motorista.storage_from_firebase.firebaseUtils

/**
 * Holds the names of remote config parameters. Each public property returns a private constant,
 * and the string is what identifies a value. Renaming a property leaves every lookup unchanged,
 * while editing a string makes that property read a different parameter.
 */
class RemoteConfigKeys {
    companion object {
        /**
         * These are getters with no backing field. Each read returns the same compile-time
         * constant, so reading a key costs no allocation and cannot change at runtime.
         */
        val useHomeModule: String
            get() = UseHomeModule

        val useHomeAuthentication: String
            get() = UseHomeAuthentication

        /**
         * The key behind this property is "roteiros_as_default_home", not a string built from the
         * property name. Several other entries also differ from their property names, so always
         * check the constant rather than guessing the key.
         */
        val useDeliveryListAsHome: String
            get() = UseDeliveryListAsHome

        val forceUploadImages: String
            get() = ForceUploadImages

        val useLittleGirlAlert: String
            get() = UseLittleGirlAlert

        val useGamificationInDrawer: String
            get() = UseGamificationInDrawer

        val googleAdsFingerprint: String
            get() = GoogleAdsFingerprint

        val useRefactoredPosition: String
            get() = UseRefactoredPosition

        /**
         * Only the key is held here. The type and unit of the value, such as milliseconds or
         * seconds for a timeout, are decided by whoever reads it.
         */
        val databaseRepositoryInitTimeout: String
            get() = DatabaseRepositoryInitTimeout

        val verifyAirplaneMode: String
            get() = VerifyAirplaneMode

        val signatureBase64: String
            get() = SignatureBase64

        val useFloatingRouteGuide: String
            get() = UseFloatingRouteGuide

        val nearByDeliveries: String
            get() = NearByDeliveries

        val warnDeliveriesSameAddress: String
            get() = WarnDeliveriesSameAddress

        val enableQrcodeDelivery: String
            get() = EnableQrcodeDelivery

        val enableCafDetails: String
            get() = EnableCafDetails

        val enableUserPreferences: String
            get() = EnableUserPreferences

        val deliverySyncMethod: String
            get() = DeliverySyncMethod

        val phoneAuthLinkable: String
            get() = PhoneAuthLinkable

        val newRegisterFlow: String
            get() = NewRegisterFlow

        val useIdwallSdk: String
            get() = UseIdwallSdk

        val smsRetrievalApi: String
            get() = SmsRetrievalApi

        val registrationWorkAreasCount: String
            get() = RegistrationWorkAreasCount

        val switchRgkeyboard: String
            get() = SwitchRgkeyboard

        val selfieWithoutDocument: String
            get() = SelfieWithoutDocument

        val workAreasMaxValRadius: String
            get() = WorkAreasMaxValRadius

        /**
         * Switching the fence on or off and its maximum distance use separate keys. Either can be
         * set without the other.
         */
        val electricFenceEnable: String
            get() = ElectricFenceEnable

        val electricFenceDistanceMax: String
            get() = ElectricFenceDistanceMax

        val ticketNotification: String
            get() = TicketNotification

        val enableDeliveryAllocation: String
            get() = EnableDeliveryAllocation

        val showCpfAndPasswordInput: String
            get() = ShowCpfAndPasswordInput

        val deliveryFlowHomeEnable: String
            get() = DeliveryFlowHomeEnable

        val uploadCrlvDocument: String
            get() = UploadCrlvDocument

        val groupedListSummary: String
            get() = GroupedListSummary

        val enableSecondaryTransfer: String
            get() = EnableSecondaryTransfer

        val recoveryAccount: String
            get() = RecoveryAccount


        val enableBike: String get() = EnableBike

        val republishAwb: String get() = RepublishAwb

        val userProfileAddVehicle: String get() = UserProfileAddVehicle

        val enableUpdateAllFieldsCrlv: String get() = EnableUpdateAllFieldsCrlv

        val endInfoDevice: String get() = EndInfoDevice

        val trackUserID: String
            get() = TrackUserID

        val periodicClearSqlite: String
            get() = PeriodicClearSqlite

        val showFieldInDocument: String
            get() = ShowFieldInDocument

        val enableInAppReview: String
            get() = EnableInAppReview

        val enableInitDeviceInfo: String get() = EnableInitDeviceInfo

        val enableInAppUpdate: String
            get() = EnableInAppUpdate

        val useNewDeliveiesSuccess: String
            get() = UseNewDeliveiesSuccess

        val enableRegisterHelpButton: String
            get() = EnableRegisterHelpButton

        val sqliteInUploadImage: String
            get() = SqliteInUploadImage

        val enableNewConcludedFragment: String
            get() = EnableNewConcludedFragment

        val enableDocumentsFragment: String
            get() = EnableDocumentsFragment

        val enableSignatureDialog: String
            get() = EnableSignatureDialog

        val timeSignatureButtonConfig: String
            get() = TimeSignatureButtonConfig

        val enableCnhConfirmation: String
            get() = EnableCnhConfirmation

        val enableVoiceSearch: String
            get() = EnableVoiceSearch

        val enableJournalFragmentHelp: String
            get() = EnableJournalFragmentHelp

        val enableNewForceUpload: String
            get() = EnableNewForceUpload

        val timeoutSessionDriver: String
            get() = TimeoutSessionDriver

        val printTotalDelivery: String
            get() = PrintTotalDelivery


        val enableNewVehicleCategories: String
            get() = EnableNewVehicleCategories

        val enableProofAddressInRegister: String
            get() = EnableProofAddressInRegister

        val enableNotificationsList: String
            get() = EnableNotificationsList

        val chooseRegisterType: String
            get() = ChooseRegisterType

        val verifyFieldsCnh: String
            get() = VerifyFieldsCnh

        val blockEar: String
            get() = BlockEar

        val enableUserDocuments: String
            get() = EnableUserDocuments

        val scoreAndGains: String
            get() = ScoreAndGains

        val enableDriverAvailability: String
            get() = EnableDriverAvailability

        val enableConfrontationsDriver: String
            get() = EnableConfrontationsDriver

        val enableLgpdTerms: String
            get() = EnableLgpdTerms

        val enableTotalClub: String
            get() = EnableTotalClub

        val enableBlockedDeliveries: String
            get() = EnableBlockedDeliveries

        val enableAcceptStayAtDatabase: String
            get() = EnableAcceptStayAtDatabase

        val enableRegisterSituationFragment: String
            get() = EnableRegisterSituationFragment

        val enableRegistrationV2: String
            get() = EnableRegistrationV2

        val enableDriverPortal: String
            get() = EnableDriverPortal

        val enableNxCdLiveness: String
            get() = EnableNxCdLiveness

        val enableTicketEncoidKey: String
            get() = EnableTicketEncoidKey

        val enableIconPostalAuthorization: String
            get() = EnableIconPostalAuthorization

        val enableTexWay: String
            get() = EnableTexWay

        val enablePartialConcluded: String
            get() = EnablePartialConcluded

        /**
         * This key and qualifiesAddress are separate parameters ("enable_qualifies_address" and
         * "qualifies_address"). Merging them would make one read the other's value.
         */
        val enableQualifiesAddress: String
            get() = EnableQualifiesAddress

        val qualifiesAddress: String
            get() = QualifiesAddress

        /**
         * Keeping the literals private means callers can reach them only through the getters
         * above. Every string must stay unique, or two properties would silently read the same
         * parameter.
         */
        private const val UseHomeModule = "use_home_module"
        private const val UseHomeAuthentication = "use_home_authentication"
        private const val UseDeliveryListAsHome = "roteiros_as_default_home"
        private const val ForceUploadImages = "force_upload_images"
        private const val UseLittleGirlAlert = "use_little_girl_alert"
        private const val UseGamificationInDrawer = "gamification"
        private const val GoogleAdsFingerprint = "google_ads_fingerprint"
        private const val UseRefactoredPosition = "new_position_activity"
        private const val DatabaseRepositoryInitTimeout = "database_repository_init_timeout"
        private const val VerifyAirplaneMode = "verify_airplane_mode"
        private const val SignatureBase64 = "signature_base64"
        private const val UseFloatingRouteGuide = "use_floating_route_guide"
        private const val NearByDeliveries = "nearby_deliveries"
        private const val WarnDeliveriesSameAddress = "warn_deliveries_same_address"
        private const val EnableQrcodeDelivery = "enable_qrcode_delivery"
        private const val EnableCafDetails = "enable_caf_details"
        private const val EnableUserPreferences = "enable_user_preferences"
        private const val DeliverySyncMethod = "delivery_sync_method"
        private const val PhoneAuthLinkable = "phone_auth_linkable"
        private const val NewRegisterFlow = "new_register_flow"
        private const val UseIdwallSdk = "use_idwall_sdk"
        private const val SmsRetrievalApi = "sms_retrieval_api"
        private const val RegistrationWorkAreasCount = "registration_work_areas_count"
        private const val SwitchRgkeyboard = "switch_rg_keyboard"
        private const val SelfieWithoutDocument = "selfie_without_document"
        private const val WorkAreasMaxValRadius = "work_areas_max_val_radius"
        private const val ElectricFenceEnable = "electric_fence_enable"
        /**
         * The stored word order is "max_distance" while the property reads "DistanceMax". Changing
         * the string to match the property would point it at a different parameter.
         */
        private const val ElectricFenceDistanceMax = "electric_fence_max_distance"
        private const val TicketNotification = "ticket_notification"
        private const val EnableDeliveryAllocation = "enable_delivery_allocation"
        private const val ShowCpfAndPasswordInput = "show_cpf_and_password_input"
        private const val DeliveryFlowHomeEnable = "delivery_flow_home_enable"
        private const val UploadCrlvDocument = "upload_crlv_document"
        private const val GroupedListSummary = "grouped_list_summary"
        private const val EnableSecondaryTransfer = "enable_secondary_transfer"
        private const val RecoveryAccount = "recovery_account"
        private const val EnableBike = "enable_bike"
        private const val RepublishAwb = "republish_awb"
        private const val UserProfileAddVehicle = "user_profile_add_vehicle"
        private const val EnableUpdateAllFieldsCrlv = "enable_update_all_fields_crlv"
        private const val EndInfoDevice = "end_info_device"
        private const val TrackUserID = "track_user_id"
        private const val PeriodicClearSqlite = "periodic_clear_sqlite"
        private const val ShowFieldInDocument = "show_field_in_document"
        private const val EnableInAppReview = "enable_in_app_review"
        private const val EnableInitDeviceInfo = "enable_init_device_info"
        private const val EnableInAppUpdate = "enable_in_app_update"
        /**
         * The property name is spelled "Deliveies", but the key spells "deliveries". Only the
         * string matters for the lookup.
         */
        private const val UseNewDeliveiesSuccess = "use_new_deliveries_success"
        private const val EnableRegisterHelpButton = "enable_register_help_button"
        private const val SqliteInUploadImage = "sqlite_in_upload_image"
        private const val EnableNewConcludedFragment = "enable_new_concluded_fragment"
        private const val EnableDocumentsFragment = "enable_documents_fragment"
        private const val EnableSignatureDialog = "enable_signature_dialog"
        private const val TimeSignatureButtonConfig = "time_signature_button_config"
        private const val EnableCnhConfirmation = "enable_cnh_confirmation"
        private const val EnableVoiceSearch = "enable_voice_search"
        private const val EnableJournalFragmentHelp = "enable_journal_fragment_help"
        private const val EnableNewForceUpload = "enable_new_force_upload"
        private const val TimeoutSessionDriver = "timeout_session_driver"
        private const val PrintTotalDelivery = "print_total_delivery"
        private const val EnableNewVehicleCategories = "enable_new_vehicle_categories"
        private const val EnableProofAddressInRegister = "enable_proof_address_in_register"
        private const val EnableNotificationsList = "enable_notifications_list"
        private const val ChooseRegisterType = "choose_register_type"
        private const val VerifyFieldsCnh = "verify_fields_cnh"
        private const val BlockEar = "block_ear"
        private const val EnableUserDocuments = "enable_user_documents"
        private const val ScoreAndGains = "score_and_gains"
        private const val EnableDriverAvailability = "enable_driver_availability"
        private const val EnableConfrontationsDriver = "enable_confrontations_driver"
        private const val EnableLgpdTerms = "enable_lgpd_terms"
        private const val EnableTotalClub = "enable_total_club"
        private const val EnableBlockedDeliveries = "enable_blocked_deliveries"
        private const val EnableAcceptStayAtDatabase = "enable_accept_stay_at_database"
        private const val EnableRegisterSituationFragment = "enable_register_situation_fragment"
        private const val EnableRegistrationV2 = "enable_registration_v2"
        private const val EnableDriverPortal = "enable_driver_portal"
        private const val EnableNxCdLiveness = "enable_nxcd_liveness"
        /**
         * The key spells "encodid" while the property spells "Encoid". Leave the string as it is
         * unless the remote parameter is renamed too.
         */
        private const val EnableTicketEncoidKey = "enable_ticket_encodid_key"
        private const val EnableIconPostalAuthorization = "enable_icon_postal_authorization"
        private const val EnableTexWay = "enable_tex_way"
        private const val EnablePartialConcluded = "enable_partial_concluded"
        private const val EnableQualifiesAddress = "enable_qualifies_address"
        private const val QualifiesAddress = "qualifies_address"
    }
}
