package br.com.draririo.motorista.deliveryFlow.hub

private const val PROPRIO_AUTOCOMPLETE = "proprio_autocomplete"

private const val PROPRIO_VALUE = "proprio_value"

/**
 * Remote Config keys for the signature and document button labels.
 */
const val REMOTE_CONFIG_SIGNATURE_KEY = "signature_sig_btn_label"

const val REMOTE_CONFIG_DOCUMENT_KEY = "signature_doc_btn_label"
