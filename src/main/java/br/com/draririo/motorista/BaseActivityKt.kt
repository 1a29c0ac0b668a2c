package br.com.draririo.motorista
