package com.velrinor.upload.database.contract;

/**
 * Each table contract returns its create, create-if-missing and drop SQL as strings. Running them
 * is up to the caller.
 */
public interface Contract {

    /**
     * Create a CREATE table sql command for this contract.
     *
     * @return CREATE table sql command for this contract.
     */
    String createTable();


    /**
     * Create a CREATE table IF NOT EXIST sql command for this contract.
     *
     * @return CREATE table IF NOT EXIST sql command for this contract.
     */
    String createTableIfNotExist();

    /**
     * Create a DROP table sql command for this contract.
     *
     * @return DROP table sql command for this contract.
     */
    String dropTable();
}
