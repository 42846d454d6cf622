package cz.lantevan.stopsmoking.billing;

/**
 * Checked exception for billing errors. Both constructors only pass on to Exception.
 */
public class BillingException extends Exception {

    /**
     * Vytvoření chyby objektu BillingException, bez dalších informací
     */
    public BillingException(){};

    /**
     * Vytvoření chyby objektu BillingException
     * @param message zpráva chyby
     */
    public BillingException(String message){super(message);};
}
