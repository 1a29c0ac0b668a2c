package br.com.draririo.motorista.home;

/**
 * Variable ids. 0 is reserved for _all, and the rest must stay distinct for the reverse lookup.
 */
public class BR {
  public static final int _all = 0;

  public static final int deliveryViewModel = 7929856;

  public static final int dfFragment = 7929857;

  public static final int dfRowDelivery = 7929858;

  public static final int fragment = 7929859;

  public static final int listSize = 7929860;

  public static final int viewModel = 7929861;

  public static final int viewmodel = 7929862;
}
