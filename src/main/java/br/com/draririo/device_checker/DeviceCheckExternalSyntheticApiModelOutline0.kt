package br.com.draririo.device_checker
