/*
 * Redeclares protobuf's reflective read methods for one message type, so callers can query its
 * fields and oneofs by descriptor and see which required fields are missing. It works the same on
 * a built message or a builder being filled.
 */
package com.melsania.ui.model.feature.communication.data;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.util.List;
import java.util.Map;

public interface KidsProfileToggleOrBuilder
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

	/**
	 * Protobuf builds this as a comma-separated join of the findInitializationErrors entries, so
	 * two missing fields give one string naming both.
	 */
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
