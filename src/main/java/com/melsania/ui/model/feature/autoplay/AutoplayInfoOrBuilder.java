/*
 * Redeclares the reflective read API of protobuf's MessageOrBuilder for one message type. Callers
 * can walk its fields by Descriptors.FieldDescriptor, check required-field state and read unknown
 * fields in the same way, whether they hold a built message or a builder still being filled.
 */
package com.melsania.ui.model.feature.autoplay;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface AutoplayInfoOrBuilder
	extends MessageOrBuilder
{
	List<String> findInitializationErrors();

	@java.lang.Override
	Map<Descriptors.FieldDescriptor, Object> getAllFields();

	MessageLite getDefaultInstanceForType_2();

	@java.lang.Override
	Descriptors.Descriptor getDescriptorForType();

	@java.lang.Override
	UnknownFieldSet getUnknownFields();

	@java.lang.Override
	Message getDefaultInstanceForType();

	@java.lang.Override
	Object getField(Descriptors.FieldDescriptor fieldDescriptor);

	String getInitializationErrorString();

	Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneofDescriptor);

	/**
	 * Per the protobuf contract the index must lie between 0 and getRepeatedFieldCount minus one,
	 * so a field holding 3 entries accepts indexes 0, 1 and 2 only.
	 */
	Object getRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index);

	int getRepeatedFieldCount(Descriptors.FieldDescriptor fieldDescriptor);

	@java.lang.Override
	boolean hasField(Descriptors.FieldDescriptor fieldDescriptor);

	boolean hasOneof(Descriptors.OneofDescriptor oneofDescriptor);

	@java.lang.Override
	boolean isInitialized();
}
