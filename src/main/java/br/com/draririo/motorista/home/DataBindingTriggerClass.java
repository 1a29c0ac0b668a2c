package br.com.draririo.motorista.home;

/**
 * Holds no members, so any use of it relies only on its existence.
 */
public class DataBindingTriggerClass {
}
