package br.com.draririo.motorista.deliveryFlow.fragment.refused

private const val REMOTE_CONFIG_ENABLE_CAMERA_X = "enable_camera_x"
private const val CONTACT_MANDATORY = "contato_obrigatorio_ativo"
private const val STRING_NOT_EVIDENCE_TYPE = "notEvidence"
private const val STRING_EVIDENCE_TYPE_CAM = "photo"
/**
 * This literal placeholder is substituted in the message text, so keep it matching the template.
 */
private const val STRING_TO_REPLACE_FROM_ZAP_MESSAGE = "{{motivo}}"
