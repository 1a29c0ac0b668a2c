package br.com.draririo.motorista.deliverytypes;

/**
 * Has no fields or methods; nothing shown here references it.
 */
public class DataBindingTriggerClass {
}
