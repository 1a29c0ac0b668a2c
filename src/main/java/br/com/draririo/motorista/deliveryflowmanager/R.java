package br.com.draririo.motorista.deliveryflowmanager;

public final class R {
    private R() {}
    public static final class color {
        private color() {}

        public static final int default_confirmation_color = 0x7c010000;
    }
    public static final class string {
        private string() {}

        public static final int default_checklist_title = 0x7c020000;

        public static final int default_confirmation_title = 0x7c020001;

        public static final int default_position_title = 0x7c020002;

        public static final int default_receiverinfo_title = 0x7c020003;

        public static final int default_signature_title = 0x7c020004;

        public static final int information_next_action_module_flow = 0x7c020005;

        public static final int timestampAPI = 0x7c020006;
    }
}
