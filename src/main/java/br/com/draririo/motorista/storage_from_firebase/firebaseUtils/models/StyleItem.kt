package br.com.draririo.motorista.storage_from_firebase.firebaseUtils.models

data class StyleItem(

        var colorBackgroundCard: String? = null,
        var colorBackgroundSpecialMessage: String? = null,

        var colorLastLineCard: String? = null,
        var colorTextCard: String? = null,
        var colorLabelLeftIcon: String? = null,
        var colorLabelRightIcon: String? = null,
        var colorToolbar: String? = null,

        var iconSelected: String? = null,
        var id: String? = null,
        @JvmField var isSelectable: Boolean? = false,
        var labelLeftIcon: String? = null,
        var labelRightIcon: String? = null,
        var leftIcon: String? = null,
        var rightIcon: String? = null,
        var rightIconActionType: String? = null,
        @JvmField var isCount: Boolean? = true,
        @JvmField var isMultipleSelection: Boolean? = true,
        @JvmField var isSearchByAudio: Boolean? = true,
        @JvmField var isSearchByBarcode: Boolean? = true,
        @JvmField var isSearchByText: Boolean? = true,
        @JvmField var isVisibleFloatButton: Boolean? = false,
        @JvmField var isAllocationFilter: Boolean? = false,

        var title: String? = null,

        var backgroundColor: String? = null,
        var textColor: String? = null,
        var backgroundDateDivider: String? = null,
        var textDateDivider: String? = null,
        var codeBarTextColor: String? = null,
        var highlightColor: String? = null,
        var icon: String? = null,
        var key: String? = null,
        var lock: Boolean? = null,
        var label: String? = null,
        var description: String? = null,
        var iconSuccess: String? = null,
        var iconError: String? = null,
        var fontAwb: String? = null,
        var fontConfirmedTargetValue: String? = null,
        var fontProgressBar: String? = null
)
