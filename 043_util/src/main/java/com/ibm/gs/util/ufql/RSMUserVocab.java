package com.ibm.gs.util.ufql;

/**
 * A configured provider to perform translation of RSM UFQL vocabulary
 * tokens into DSL vocabulary
 */
public interface RSMUserVocab {

    /**
     * Function which takes the provided user-specified navigation path term and
     * translates it into a DSL term. Default value is used if 
     * no translation is available.
     * 
     * @param UserNavTerm  The user-provided term
     */
    String translateNav( String UserNavTerm );
    
    /**
     * Function which takes the provided user-specified navigation path term and
     * translates it into a DSL term. Parameter notFoundValue String is used and returned
     * if no translation is available.
     * @param UserNavTerm The user-provided term
     * @param notFoundValue The value to be used if no translation available
     */
    String translateNav( String UserNavTerm, String notFoundValue );

    /**
     * Function which takes the provided user-specified Node Name term and
     * translates it into a DSL term. Default value is used if 
     * no translation is available.
     * 
     * @param UserAtt  The user-provided node term
     */
    String translateNode( String UserAtt );
    
    /**
     * Function which takes the provided user-specified Node Name term and
     * translates it into a DSL term. Parameter notFoundValue String is used and returned
     * if no translation is available.
     * @param UserAtt The user-provided term
     * @param notFoundValue The value to be used if no translation available
     */
    String translateNode( String UserAtt, String notFoundValue );

    /**
     * Function which takes the provided user-specified attribute term and
     * translates it into a DSL term. Default value is used if 
     * no translation is available.
     * 
     * @param UserAtt  The user-provided attribute term
     */
    String translateAtt( String UserAtt );
    
    /**
     * Function which takes the provided user-specified attribute term and
     * translates it into a DSL term. Parameter notFoundValue String is used and returned
     * if no translation is available.
     * @param UserAtt The user-provided term
     * @param notFoundValue The value to be used if no translation available
     */
    String translateAtt( String UserAtt, String notFoundValue );

    /**
     * Returns the configured "notFound" value for navigation terms.
     * @return The defaultNotFound value provided when a term is not found
     */
    String getNavNotFoundDefault();

    /**
     * Sets the "notFound" value(s) used
     * @param notFoundDefault The value to use when a term is not found
     */
    void setNavNotFoundDefault( String notFoundDefault );

    /**
     * Returns the configured "notFound" value for attribute terms.
     * @return The defaultNotFound value provided when a term is not found
     */
    String getAttNotFoundDefault();

    /**
     * Sets the "notFound" value used
     * @param notFoundDefault The value to use when a term is not found
     */
    void setAttNotFoundDefault( String notFoundDefault );

    /**
     * Returns the translation dictionary
     */
    public Object getDictionary();
    
    /**
     * Sets the translation dictionary
     */
    public void setDictionary( Object dictionary );

}
