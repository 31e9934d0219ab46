/*
 * Holder type with no fields, used as the target of its binding class.
 */
package com.velvador.qlccar.adapter.menu;

public class GirdDropDownAdapter$ViewHolder {}
