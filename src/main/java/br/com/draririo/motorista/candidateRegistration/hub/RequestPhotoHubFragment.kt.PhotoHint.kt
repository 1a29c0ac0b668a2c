package br.com.draririo.motorista.candidateRegistration.hub
