package br.com.draririo.motorista;

/**
 * Declares no members; its body is empty.
 */
public class DataBindingTriggerClass {
}
