package br.com.draririo.motorista.grouped_delivery;

/**
 * Has no members or behaviour; nothing in it ever runs.
 */
public class DataBindingTriggerClass {
}
