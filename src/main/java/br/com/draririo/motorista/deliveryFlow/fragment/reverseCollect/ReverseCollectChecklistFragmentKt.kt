package br.com.draririo.motorista.deliveryFlow.fragment.reverseCollect

private const val REMOTE_CONFIG_ENABLE_CAMERA_X = "enable_camera_x"
/**
 * Same literal that registerUnsuccess assigns to evidenceType.
 */
private const val STRING_NOT_EVIDENCE_TYPE = "notEvidence"
