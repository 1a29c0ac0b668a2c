package br.com.draririo.motorista.deliverytypes;

public class BR {
  public static final int _all = 0;

  /**
   * This value must match the viewModel entry in InnerBrLookup.
   */
  public static final int viewModel = 8257536;
}
