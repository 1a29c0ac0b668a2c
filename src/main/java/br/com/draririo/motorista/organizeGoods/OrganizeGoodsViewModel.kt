package br.com.draririo.motorista.organizeGoods

import androidx.lifecycle.ViewModel

/**
 * Scoped to OrganizeGoodsActivity through viewModels, so it survives its configuration changes.
 */
class OrganizeGoodsViewModel : ViewModel() {
}
