package br.com.draririo.motorista.storage_from_firebase
