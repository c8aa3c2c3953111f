/*
 * Redeclares protobuf's reflective read API for one message type, letting callers query fields,
 * oneofs, unknown fields and required-field state by descriptor on either a message or its
 * builder.
 */
package com.melsania.ui.model.feature.communication;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

/**
 * The protobuf supertype must be fully qualified because its simple name is this interface's own
 * name. Written plain, the interface would extend itself, which Java rejects as a cyclic
 * inheritance.
 */
public interface MessageOrBuilder
	extends com.google.protobuf.MessageOrBuilder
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

	Object getRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index);

	int getRepeatedFieldCount(Descriptors.FieldDescriptor fieldDescriptor);

	@java.lang.Override
	boolean hasField(Descriptors.FieldDescriptor fieldDescriptor);

	boolean hasOneof(Descriptors.OneofDescriptor oneofDescriptor);

	@java.lang.Override
	boolean isInitialized();
}
