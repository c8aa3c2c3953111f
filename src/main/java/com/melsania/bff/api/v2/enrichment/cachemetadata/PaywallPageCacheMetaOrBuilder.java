package com.melsania.bff.api.v2.enrichment.cachemetadata;

/**
 * Declares no typed field getters, only the reflective MessageOrBuilder methods, so fields are
 * read through a FieldDescriptor with getField or hasField.
 */
public interface PaywallPageCacheMetaOrBuilder
		extends
		com.google.protobuf.MessageOrBuilder {

	/**
	 * Joins the missing required fields into one comma-separated message for error reports; test
	 * isInitialized instead of parsing it.
	 */
	public java.lang.String getInitializationErrorString();

	/**
	 * Get the message's type's descriptor.
	 */
	public com.google.protobuf.Descriptors.Descriptor getDescriptorForType();

	/**
	 * Returns a {@link java.util.Map} containing all the fields in this message.
	 */
	public java.util.Map<com.google.protobuf.Descriptors.FieldDescriptor, java.lang.Object> getAllFields();

	/**
	 * Returns the descriptor of the field set in the given oneof.
	 */
	public com.google.protobuf.Descriptors.FieldDescriptor getOneofFieldDescriptor(
			com.google.protobuf.Descriptors.OneofDescriptor oneof);

	/**
	 * Returns true if the field is set.
	 */
	public boolean hasField(com.google.protobuf.Descriptors.FieldDescriptor field);

	/**
	 * Returns the value of the field.
	 */
	public java.lang.Object getField(com.google.protobuf.Descriptors.FieldDescriptor field);

	/**
	 * Returns true if the oneof is set.
	 */
	public boolean hasOneof(com.google.protobuf.Descriptors.OneofDescriptor oneof);

	/**
	 * Returns the number of elements of the repeated field.
	 */
	public int getRepeatedFieldCount(com.google.protobuf.Descriptors.FieldDescriptor field);

	/**
	 * Returns the value of the element of the repeated field.
	 */
	public java.lang.Object getRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, int index);

	/**
	 * Get the unknown fields for this message.
	 */
	public com.google.protobuf.UnknownFieldSet getUnknownFields();

	/**
	 * Get an instance of the type with no fields set.
	 */
	public com.google.protobuf.Message getDefaultInstanceForType();

	/**
	 * Get an instance of the type with no fields set, typed as a lite message.
	 */
	public com.google.protobuf.MessageLite getDefaultInstanceForTypeLite();

	/**
	 * Returns the path of each unset required field, nested ones included; an empty list means
	 * nothing is missing.
	 */
	public java.util.List<java.lang.String> findInitializationErrors();

	/**
	 * False while any required field, here or in a nested message, is still unset.
	 */
	public boolean isInitialized();
}
