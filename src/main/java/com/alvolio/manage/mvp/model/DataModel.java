/*
 * Model for DataContract, with no members beyond those IModel declares.
 */
package com.alvolio.manage.mvp.model;

import com.alvolio.manage.mvp.contract.DataContract;

public class DataModel implements DataContract.Model {
}
