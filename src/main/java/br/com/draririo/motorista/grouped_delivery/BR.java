package br.com.draririo.motorista.grouped_delivery;

/**
 * Binding variable ids; these must match InnerBrLookup. Zero (_all) means every property changed.
 */
public class BR {
  public static final int _all = 0;

  public static final int fragment = 7995392;

  public static final int listSize = 7995393;

  public static final int rowDelivery = 7995394;

  public static final int viewmodel = 7995395;
}
