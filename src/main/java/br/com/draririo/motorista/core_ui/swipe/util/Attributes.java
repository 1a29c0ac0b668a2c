package br.com.draririo.motorista.core_ui.swipe.util;

/**
 * Declaration order fixes ordinal(): Single is 0, Multiple is 1.
 */
public class Attributes {

    public enum Mode {
        Single, Multiple
    }

}
