package br.com.draririo.motorista;

/**
 * Declares only _all, set to 0, and no other IDs.
 */
public class BR {
  public static final int _all = 0;
}
