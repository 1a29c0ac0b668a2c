package br.com.draririo.motorista.dialogs

class DefaultListOptionDialog {
}
