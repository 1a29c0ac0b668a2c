package br.com.draririo.motorista.texWay.model

import br.com.draririo.motorista.home.R

/**
 * Screen content for each initialize state: icon, message lines, title, button label, and whether
 * the loading animation runs. Error entries have loading false. Waiting entries run the loading
 * animation, and all but WAITING_RESPONSE have an empty button label.
 */
enum class InitializeStates(val icon: Int, val errorDescription: Array<String>, val errorTitle: String, val buttonLabel: String, val loading: Boolean) {

    ERROR_PERMISSION_GPS(R.drawable.ic_disabled_location,
        arrayOf("Para essa opção precisa ativar a localização, deseja ativar?"),
        "Ocorreu um erro com o GPS",
        "Continuar",
        false),
    ERROR_GENERIC(R.drawable.ic_alert_triangle,
        arrayOf("Ocorreu um erro durante o processo de roteirização"),
        "Oops! Algo deu errado",
        "Voltar",
        false),
    WAITING_RESPONSE(R.drawable.animator_tex_loading,
        arrayOf("Estamos otimizando  a sua rota", "As entregas podem ser reordenadas, arrastando-as", "Manter a rota respeita a ordem selecionada", "Otimizar rota deve ser usado para buscar a melhor rota"),
        "Aguarde",
        "Voltar",
        true),
    WAITING_SEND(R.drawable.animator_tex_loading,
        arrayOf("Enviando dados"),
        "Aguarde",
        "",
        true),
    WAITING_MANUALY_SEND(R.drawable.animator_tex_loading,
        arrayOf("Enviando dados"),
        "Aguarde",
        "",
        true),
    WAITING_MANUALY_OTIMIZATION(R.drawable.animator_tex_loading,
        arrayOf("Enviando dados"),
        "Aguarde",
        "",
        true)
}
