package com.ibm.frameworks.industrial.calculator.service.ejb;

import com.ibm.frameworks.industrial.calculator.service.api.CalculatorService;

import javax.ejb.Remote;

/**
 * The remote business interface of the calculator bean.
 */
@Remote
public interface CalculatorServiceRemote extends CalculatorService {
}
